/*
 * Setup happens once in onCreate: the three single-picture layouts get a shared upload block, the
 * grid gets an adapter, and the pickers and the commit button get click handlers. Every field is
 * read back out of the views only when commit runs. Validation happens before any coroutine
 * starts. Only a complete form starts the geocode and the storeRegister call, which happen one
 * after the other. The job field is shared by addPicture and commit, so starting either one
 * cancels the other if it is still running. addressJob belongs to the address picker alone.
 */
package com.norvivel.zysx.ui.store.register

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.norvivel.app.utils.EventBusUtils
import com.norvivel.app.utils.SelectPictureUtils
import com.norvivel.zysx.base.BaseActivity
import com.norvivel.zysx.bean.EventBean
import com.norvivel.zysx.bean.ImageFooterBean
import com.norvivel.zysx.bean.ImageItemBean
import com.norvivel.zysx.bean.StoreImageBean
import com.norvivel.zysx.bean.TitleBean
import com.norvivel.zysx.databinding.ActivityStoreRegisterBinding
import com.norvivel.zysx.dialog.PickerHelper
import com.norvivel.zysx.dialog.showLoadingDialog
import com.norvivel.zysx.viewmodel.AppViewModel
import com.norvivel.zysx.viewmodel.StoreViewModel
import com.norvivel.zysx.viewmodel.UserViewModel
import com.point.jkyd.R
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import util.ToastUtils
import util.ViewClickBinder

/**
 * Register a store (move in): name, contact, opening hours, address, introduction, labels, cover,
 * banner, licence and more pictures. Pictures are uploaded as soon as they are picked; the address
 * is geocoded on commit. Success posts EventBean(2), which makes the store list reload.
 */
@Route(path = "/app/businessRegister")
class StoreRegisterActivity : BaseActivity() {
    /**
     * Set in onCreate before initView and initListener run, so any access before onCreate throws.
     */
    lateinit var binding: ActivityStoreRegisterBinding

    private val storeViewModel: StoreViewModel by viewModels()
    private val appViewModel: AppViewModel by viewModels()
    private val userViewModel: UserViewModel by viewModels()
    /**
     * Starts with a single ImageFooterBean, the add tile. addPicture inserts each uploaded picture
     * as an ImageItemBean in front of it.
     */
    private val adapter = StoreRegisterImageAdapter()
    /**
     * The loading dialog of the latest commit. It is dismissed before a new one is shown, so two
     * commits never stack two dialogs.
     */
    private var dialog: DialogFragment? = null
    /**
     * Shared by addPicture and commit, so starting either one cancels the other while it is still
     * running.
     */
    private var job: Job? = null
    private var addressJob: Job? = null

    override fun initTitle(): TitleBean =
        TitleBean(R.string.title_store_register, rightLayoutRes = R.layout.layout_right_business_register)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityStoreRegisterBinding.inflate(layoutInflater, decorView, false)
        setContentView(binding.root)
        initView()
        initListener()
    }

    private fun initView() {
        // A blank URL is turned into null, so an upload that returns "" counts the same as one
        // that returned nothing.
        val upload: suspend (java.io.File) -> String? = { file ->
            appViewModel.suspendUploadImage(file)?.takeIf { it.isNotEmpty() }
        }
        binding.layoutHeader.block = upload
        binding.layoutFullPic.block = upload
        binding.layoutBusinessLicense.block = upload

        // Three pictures per row.
        binding.recyclerViewPics.layoutManager = GridLayoutManager(this, 3)
        binding.recyclerViewPics.adapter = adapter
        adapter.setNewInstance(mutableListOf(ImageFooterBean()))
        // Only the footer tile reacts to a tap; tapping an uploaded picture does nothing.
        adapter.setOnItemClickListener { _, _, position ->
            if (adapter.data[position] is ImageFooterBean) addPicture()
        }
        // The close icon on a picture removes that entry from the adapter, and with it from the
        // list commit sends.
        adapter.setOnItemChildClickListener { _, view, position ->
            if (view.id == com.iBookStar.R.id.iv_close) adapter.removeAt(position)
        }
    }

    private fun initListener() {
        ViewClickBinder.bindClick(binding.tvOpenStoreTime) {
            // The two pickers open with the start values 9, 0 and 21, 0. The picked text replaces
            // the view's text, and commit reads that text back.
            PickerHelper.showTimePicker(this, 9, 0) { binding.tvOpenStoreTime.text = it }
        }
        ViewClickBinder.bindClick(binding.tvCloseStoreTime) {
            PickerHelper.showTimePicker(this, 21, 0) { binding.tvCloseStoreTime.text = it }
        }
        ViewClickBinder.bindClick(binding.tvAddress) { selectAddress() }
        // The commit button comes from the title bar's right layout set in initTitle. If it is not
        // found, no commit handler is bound.
        findViewById<View>(R.id.tv_commit)?.let { ViewClickBinder.bindClick(it) { commit() } }
    }

    private fun selectAddress() {
        // Cancels an address load still in progress, so two quick taps open only one picker.
        addressJob?.cancel()
        addressJob = lifecycleScope.launch {
            val json = userViewModel.getAddressJson()
            // With no address data nothing opens, and the address text stays as it was.
            if (json.isNullOrEmpty()) return@launch
            PickerHelper.showAddressPicker(this@StoreRegisterActivity, json) { address, _ ->
                binding.tvAddress.text = address
            }
        }
    }

    /** Picks one more picture, uploads it and puts it before the add footer. */
    private fun addPicture() {
        // This also cancels a commit that is still running, because both share job.
        job?.cancel()
        job = lifecycleScope.launch {
            val files = SelectPictureUtils.selectPicture(this@StoreRegisterActivity, 1, false)
            if (files.isNullOrEmpty()) return@launch
            val url = appViewModel.suspendUploadImage(files[0])
            if (url.isNullOrEmpty()) return@launch
            // Inserting at size - 1 keeps the footer last: with [A, footer], size 2 gives index 1,
            // giving [A, B, footer].
            adapter.addData(adapter.data.size - 1, ImageItemBean(url))
        }
    }

    private fun commit() {
        val name = binding.etStoreName.text.toString().trim()
        val contact = binding.etContactInfo.text.toString().trim()
        val openedAt = binding.tvOpenStoreTime.text.toString()
        val closedAt = binding.tvCloseStoreTime.text.toString()
        val location = binding.tvAddress.text.toString()
        val address = binding.etDetailAddress.text.toString().trim()
        val introduction = binding.etStoreBriefIntro.text.toString().trim()
        // Labels are joined by commas: ["a", "b"] gives "a,b", and no labels give "".
        val business = binding.layoutLabel.data.joinToString(",")
        val cover = binding.layoutHeader.url
        val banner = binding.layoutFullPic.url
        val license = binding.layoutBusinessLicense.url
        // Checks run in this order and only the first gap is shown. Introduction, labels, banner,
        // licence and grid pictures are optional.
        val missing = when {
            name.isEmpty() -> R.string.please_input_store_name
            contact.isEmpty() -> R.string.please_input_contact_info
            openedAt.isEmpty() || closedAt.isEmpty() -> R.string.please_select_business_time
            location.isEmpty() || address.isEmpty() -> R.string.please_input_store_address
            cover.isNullOrEmpty() -> R.string.please_upload_store_header
            else -> 0
        }
        if (missing != 0) {
            ToastUtils.show(missing)
            return
        }
        // A second tap on commit cancels the first request before starting again.
        job?.cancel()
        job = lifecycleScope.launch {
            dialog?.dismissAllowingStateLoss()
            dialog = showLoadingDialog(this@StoreRegisterActivity)
            // Spaces are stripped from the picked region before the detail address is appended: "A
            // B" and "C" give "ABC". Any exception from getGeo becomes null and shows the
            // not-found toast.
            val geo = runCatching { appViewModel.getGeo(location.replace(" ", "") + address) }.getOrNull()
            if (geo == null) {
                dialog?.dismissAllowingStateLoss()
                ToastUtils.show(R.string.address_not_found)
                return@launch
            }
            // The footer is dropped and the pictures keep their grid order.
            val images = adapter.data.filterIsInstance<ImageItemBean>().map { StoreImageBean(it.url) }
            // The !! holds because validation above rejected a null or empty cover. A null banner
            // is sent as null and the licence URL is sent as it stands.
            val success = storeViewModel.storeRegister(
                name, contact, openedAt, closedAt, location, address,
                geo.longitude, geo.latitude, introduction, business,
                StoreImageBean(cover!!), license, banner?.let { StoreImageBean(it) }, images
            )
            // The dialog closes whatever the outcome; on failure the activity stays open with its
            // inputs intact.
            dialog?.dismissAllowingStateLoss()
            if (success) {
                ToastUtils.show(R.string.store_register_success)
                EventBusUtils.post(EventBean(2))
                finish()
            }
        }
    }
}
