/*
 * A non-cancelable update prompt that shows an UpdateBean's content lines and downloads and
 * installs the package from its android_url. showUpdate stores the bean in the arguments, so it is
 * read back lazily and survives recreation. Each tap on the button runs download, which collects
 * the view model's state flow and updates the button text. isDownloading blocks a second download,
 * and apkFile lets a later tap install the finished file directly.
 */
package com.norvivel.zysx.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.norvivel.zysx.bean.DownloadState
import com.norvivel.zysx.bean.UpdateBean
import com.norvivel.zysx.databinding.DialogUpdateBinding
import com.norvivel.zysx.network.FileDownloadViewModel
import com.norvivel.app.utils.ApkInstallUtils
import com.norvivel.zysx.widget.AspectLinearLayout
import com.point.jkyd.R
import java.io.File
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import util.DimenUtils
import com.norvivel.app.utils.ToastUtils

class UpdateDialog : DialogFragment() {
    lateinit var binding: DialogUpdateBinding
    /**
     * Falls back to a default UpdateBean when the arguments or the "bean" entry are missing.
     */
    val bean: UpdateBean by lazy {
        arguments?.getParcelable("bean") ?: UpdateBean()
    }

    private val downloadModel by viewModels<FileDownloadViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.DialogStyle)
    }

    override fun onStart() {
        super.onStart()
        dialog?.let { dialog ->
            dialog.window?.apply {
                val params = attributes
                //增加左右padding后，重置一下最小宽度 策略：屏幕宽度减去左右padding的和
                params.gravity = Gravity.CENTER
                // If dp2px(57) returns 171px, a 1080px-wide screen gives 1080 - 342 = 738px.
                params.width = resources.displayMetrics.widthPixels - DimenUtils.dp2px(57) * 2
                params.height = WindowManager.LayoutParams.WRAP_CONTENT
                attributes = params
            }
            dialog.setCancelable(false)
            dialog.setCanceledOnTouchOutside(false)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A null list gives an empty description; otherwise each entry gets its own line.
        binding.tvDesc.text = bean.content?.joinToString("\n") ?: ""
        downloadModel.url = bean.android_url
        binding.btnDownload.setOnClickListener {
            download()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): AspectLinearLayout {
        binding = DialogUpdateBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * These are not kept in saved state, so a recreated dialog starts idle and without a file.
     */
    var isDownloading = false
    internal var apkFile: File? = null

    private fun download() {
        if (isDownloading) return
        // After a successful download, taps install the stored file again instead of downloading
        // it.
        if (apkFile?.exists() == true) {
            ApkInstallUtils.installApk(requireContext(), apkFile)
            return
        }
        isDownloading = true
        // Collection is bound to the fragment's lifecycle scope, not to its view.
        lifecycleScope.launch {
            downloadModel.flow().collect {
                when (it) {
                    is DownloadState.Error -> {
                        // Clearing the flag lets the next tap retry.
                        isDownloading = false
                        ToastUtils.show(R.string.download_failed)
                    }

                    is DownloadState.Progress -> {
                        binding.btnDownload.text =
                            getString(R.string.app_updating, it.progress)
                    }

                    is DownloadState.Success -> {
                        isDownloading = false
                        ToastUtils.show(R.string.download_success)
                        apkFile = it.file
                        ApkInstallUtils.installApk(requireContext(), it.file)
                        binding.btnDownload.text = getString(R.string.install_now)
                    }
                }
            }
        }
    }

    companion object {
        fun showUpdate(activity: FragmentActivity, bean: UpdateBean): DialogFragment {
            val dialog = UpdateDialog()
            dialog.arguments = bundleOf(
                "bean" to bean
            )
            // Unlike TipDialog.Builder.show, this adds the dialog without checking the activity
            // first.
            activity.supportFragmentManager.beginTransaction()
                .add(dialog, UpdateDialog::class.java.simpleName)
                .commitAllowingStateLoss()
            return dialog
        }
    }
}
