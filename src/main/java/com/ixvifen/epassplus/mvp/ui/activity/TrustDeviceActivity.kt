/*
 * Lists the locally stored trusted devices and lets the user rename or delete each one through the
 * presenter. initData loads every TrustDeviceInfo row into the adapter, wires the back and
 * row-click listeners, then creates the loading dialog. Tapping a row opens an action sheet, and
 * rename or delete each opens a dialog that shows loading and calls the presenter. The presenter
 * reports back through modifyRemarksSuccess, which redraws the list, or deleteTrustDevice, which
 * reloads it from the store. The order in initData matters: the adapter must exist before
 * listeners attach, and showLoading fails before mLoadingDialog is set.
 */
package com.ixvifen.epassplus.mvp.ui.activity

import android.content.Intent
import android.content.res.Resources
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.ixvifen.epassplus.R
import com.ixvifen.epassplus.db.manager.TrustDeviceDataManager
import com.ixvifen.epassplus.db.table.TrustDeviceInfo
import com.ixvifen.epassplus.di.component.DaggerTrustDeviceComponent
import com.ixvifen.epassplus.di.module.TrustDeviceModule
import com.ixvifen.epassplus.mvp.contract.TrustDeviceContract
import com.ixvifen.epassplus.mvp.presenter.TrustDevicePresenter
import com.ixvifen.epassplus.mvp.ui.adapter.TrustDeviceAdapter
import com.ixvifen.epassplus.mvp.ui.view.LoadingAlertDialog
import com.ixvifen.epassplus.mvp.ui.view.TwoButtonAlertDialog
import com.ixvifen.epassplus.mvp.ui.view.TwoButtonEditAlertDialog
import com.bigkoo.alertview.AlertView
import com.bigkoo.alertview.OnItemClickListener
import com.gyf.immersionbar.ImmersionBar
import com.jess.arms.di.component.AppComponent
import com.jess.arms.utils.ArmsUtils
import kotlinx.android.synthetic.main.activity_trust_device.*
import me.jessyan.autosize.AutoSizeCompat

class TrustDeviceActivity : com.jess.arms.base.BaseActivity<TrustDevicePresenter>(), TrustDeviceContract.View {

    /**
     * Set in initListView. initClickListener attaches a listener to it, so initListView must run
     * first.
     */
    private lateinit var mTrustDeviceAdapter: TrustDeviceAdapter
    /**
     * Assigned at the end of initData. showLoading and hideLoading use it without checking whether
     * it has been set.
     */
    private lateinit var mLoadingDialog: LoadingAlertDialog

    /**
     * Applies the AutoSize global density conversion on every resource lookup before returning the
     * resources.
     */
    override fun getResources(): Resources {
        AutoSizeCompat.autoConvertDensityOfGlobal(super.getResources())
        return super.getResources()
    }

    override fun initView(savedInstanceState: Bundle?): Int {
        ImmersionBar.with(this)
                .statusBarColor(R.color.colorPrimary)
                .transparentStatusBar()
                .init()
        return R.layout.activity_trust_device
    }

    override fun initData(savedInstanceState: Bundle?) {
        initListView()
        initClickListener()
        mLoadingDialog = LoadingAlertDialog(this@TrustDeviceActivity, R.style.AlertActivity_AlertStyle)
    }

    /**
     * Dagger builds the screen's component from the app component and a module holding this view,
     * then injects this activity's dependencies.
     */
    override fun setupActivityComponent(appComponent: AppComponent) {
        DaggerTrustDeviceComponent.builder()
                .appComponent(appComponent)
                .trustDeviceModule(TrustDeviceModule(this))
                .build()
                .inject(this)
    }

    private fun initListView() {
        // queryAll reads every stored row, and the adapter receives the whole list without any
        // filtering or sorting.
        val list: MutableList<TrustDeviceInfo> = TrustDeviceDataManager.with().queryAll(TrustDeviceInfo::class.java)
        mTrustDeviceAdapter = TrustDeviceAdapter()
        mTrustDeviceAdapter.refreshDatas(list)
        // A vertical, non-reversed layout shows rows in the order returned by the query.
        trust_device_list.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL,false)
        trust_device_list.adapter = mTrustDeviceAdapter

    }

    private fun initClickListener() {
        trust_device_back.setOnClickListener {
            killMyself()
        }

        mTrustDeviceAdapter.setItemClickListener(object : TrustDeviceAdapter.OnTrustDeviceClickListener{
            override fun onClick(device: TrustDeviceInfo) {

                // The sheet has Cancel, a destructive Delete and one other item, Rename.
                AlertView.Builder()
                        .setContext(this@TrustDeviceActivity)
                        .setStyle(AlertView.Style.ActionSheet)
                        .setMessage(null)
                        .setCancelText(getString(R.string.cancel))
                        .setDestructive(getString(R.string.delete))
                        .setOthers(arrayOf(getString(R.string.rename)))
                        .setOnItemClickListener(object : OnItemClickListener{
                            override fun onItemClick(o: Any?, position: Int) {
                                // Position 1 opens the rename dialog and position 0 the delete
                                // dialog. Any other position does nothing.
                                when(position){
                                    1 ->  { //rename
                                        // Only the device id travels on, as a string. The new name
                                        // comes from the edit dialog's text.
                                        showEditDialog(device.id.toString())
                                    }
                                    0 -> { //delete
                                        showDeleteDialog(device)
                                    }
                                }
                            }
                        })
                        .build()
                        .show()
            }
        })
    }


    /**
     * Both button handlers are empty, so the typed text reaches code only through editContent.
     * That callback shows loading and asks the presenter to set the remark for this id.
     */
    fun showEditDialog(id: String) {
        TwoButtonEditAlertDialog(this@TrustDeviceActivity, R.style.AlertActivity_AlertStyle)
                .setRightBtnText(getString(R.string.ok), object : View.OnClickListener {
                    override fun onClick(view: View?) {

                    }
                })
                .setLeftBtn(getString(R.string.cancel), object : View.OnClickListener {
                    override fun onClick(view: View?) {

                    }
                })
                .setMessage(getString(R.string.input_device_name))
                .setTitle(getString(R.string.rename))
                .setEditContentListener(object : TwoButtonEditAlertDialog.EditTextContentListener {
                    override fun editContent(value: String?) {
                        showLoading()
                        mPresenter?.modifyTrustDeviceRemark(id,value!!)
                    }
                })
                .setOutClickClose(true)
                .show()
    }


    /**
     * Only the right-hand Delete button acts. The message fills the device's remarks into the
     * delete_device_hint format string.
     */
    fun showDeleteDialog(device: TrustDeviceInfo) {
        TwoButtonAlertDialog(this@TrustDeviceActivity, R.style.AlertActivity_AlertStyle)
                .setRightBtnText(getString(R.string.delete), object : View.OnClickListener {
                    override fun onClick(view: View?) {
                        showLoading()
                        mPresenter?.deleteTrustDeviceById(device.id.toString())
                    }
                })
                .setLeftBtn(getString(R.string.cancel), object : View.OnClickListener {
                    override fun onClick(view: View?) {

                    }
                })
                .setMessage(getString(R.string.delete_device_hint, device.remarks))
                .setTitle(getString(R.string.delete_device))
                .setOutClickClose(true)
                .show()
    }

    override fun showLoading() {
        mLoadingDialog.show()
    }

    override fun hideLoading() {
        mLoadingDialog.dismiss()
    }

    /**
     * Messages from the presenter appear as a snackbar through ArmsUtils.
     */
    override fun showMessage(message: String) {
        ArmsUtils.snackbarText(message)
    }

    override fun launchActivity(intent: Intent) {
        ArmsUtils.startActivity(intent)
    }

    override fun killMyself() {
        finish()
    }

    /**
     * Redraws the rows the adapter already holds without re-querying the store, unlike
     * deleteTrustDevice.
     */
    override fun modifyRemarksSuccess() {
        mTrustDeviceAdapter.notifyDataSetChanged()
    }

    /**
     * Re-reads all rows from the store and replaces the adapter's data, so the list shows whatever
     * the store now contains after the delete.
     */
    override fun deleteTrustDevice() {
        val list: MutableList<TrustDeviceInfo> = TrustDeviceDataManager.with().queryAll(TrustDeviceInfo::class.java)
        mTrustDeviceAdapter.refreshDatas(list)
    }
}
