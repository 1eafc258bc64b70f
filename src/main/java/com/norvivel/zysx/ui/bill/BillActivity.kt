/*
 * Hosts the bill screen by inflating its layout and placing a BillChannelsFragment in
 * R.id.container; BillFeedsFragment later reads isBusiness from this activity.
 */
package com.norvivel.zysx.ui.bill

import android.os.Bundle
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.norvivel.zysx.base.BaseActivity
import com.norvivel.zysx.databinding.ActivityBillBinding
import com.point.jkyd.R
import kotlin.jvm.JvmField

@Route(path = "/app/bill")
class BillActivity : BaseActivity() {

	@Autowired
	@JvmField
	var isBusiness = false

	lateinit var binding: ActivityBillBinding

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		binding = ActivityBillBinding.inflate(layoutInflater, decorView, false)
		setContentView(binding.root)
		// Add only on a fresh start, since after recreation the fragment manager restores the
		// existing fragment and adding again would stack a second copy.
		if (savedInstanceState == null) {
			supportFragmentManager
				.beginTransaction()
				.add(R.id.container, BillChannelsFragment())
				.commitNowAllowingStateLoss()
		}
	}
}
