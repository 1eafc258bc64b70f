/*
 * Inflates the generated tip dialog binding under an AppCompat light theme. It checks that two
 * view ids hold fixed numeric values, and that the binding's fields are the same views that
 * findViewById returns on its root. It also checks that the sure button's id resolves back to the
 * entry name tv_sure, so the manifest, resources, R classes and resource table agree in one test.
 */
package com.norvivel.zysx.databinding

import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import androidx.test.core.app.ApplicationProvider
import com.point.jkyd.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The manifest, res/, public.xml, R and the resource table, proven together by a committed binding. */
@RunWith(RobolectricTestRunner::class)
class BindingInflateTest {

    @Test
    fun tipDialogBindingInflatesItsLayoutWithTheFirstCommitIds() {
        val context = ContextThemeWrapper(
            ApplicationProvider.getApplicationContext(), androidx.appcompat.R.style.Theme_AppCompat_Light
        )
        val binding = DialogTipBinding.inflate(LayoutInflater.from(context))

        assertEquals(2131233188, R.id.tv_cancel)
        // The title id is read through the other package's R class. The app's R.id.tv_title then
        // finds the same view as the binding field, so both names resolve to one id.
        assertEquals(2131233367, com.iBookStar.R.id.tv_title)
        assertSame(binding.tvCancel, binding.root.findViewById(R.id.tv_cancel))
        assertSame(binding.tvTitle, binding.root.findViewById(R.id.tv_title))
        assertEquals("tv_sure", context.resources.getResourceEntryName(binding.tvSure.id))
    }
}
