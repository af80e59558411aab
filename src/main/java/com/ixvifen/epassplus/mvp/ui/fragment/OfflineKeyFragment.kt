/*
 * Shows the offline list of OTP entries, keeps each visible code current, and lets the user pin,
 * delete or rename entries, add new ones with the camera, or leave offline mode. Entries are read
 * from MultOtpDataManager into mOtpItemAdapter by refreshOtpList, which also offers to delete
 * expired entries. While the fragment is resumed, a MyCountDownTimer runs in one-second ticks;
 * each tick calls refreshOtpItem, which decrypts every entry, derives its TOTP and writes it into
 * the on-screen rows. onPause stops and drops the timer, and onResume starts a new one. Camera
 * access goes through KeyPresenter, which reports back through the cameraPermission callbacks.
 */
package com.ixvifen.epassplus.mvp.ui.fragment

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.LinearLayoutManager

import com.garvotor.epassbase.api.EpassUtils
import com.garvotor.epassbase.sp.SPUtils
import com.garvotor.epasswork.EpassWorkSDK
import com.ixvifen.epassplus.R
import com.ixvifen.epassplus.app.utils.EpassPermissionUtils
import com.ixvifen.epassplus.app.utils.MyCountDownTimer
import com.ixvifen.epassplus.app.utils.TOTPUtils
import com.ixvifen.epassplus.app.utils.sm4.SM4Utils
import com.ixvifen.epassplus.db.manager.AuthAppDataManager
import com.ixvifen.epassplus.db.manager.AuthTypeDataManager
import com.ixvifen.epassplus.db.manager.FaceConfigDataManager
import com.ixvifen.epassplus.db.manager.GlobalConfigDataManager
import com.ixvifen.epassplus.db.manager.MultOtpDataManager
import com.ixvifen.epassplus.db.manager.NotifyMessageDataManager
import com.ixvifen.epassplus.db.manager.SessionDataManager
import com.ixvifen.epassplus.db.manager.TrustDeviceDataManager
import com.ixvifen.epassplus.db.manager.UserDataManager
import com.ixvifen.epassplus.db.manager.VoiceConfigDataManager
import com.ixvifen.epassplus.db.table.AuthApp
import com.ixvifen.epassplus.db.table.FaceInfo
import com.ixvifen.epassplus.db.table.GlobalConfig
import com.ixvifen.epassplus.db.table.MultOtpInfo
import com.ixvifen.epassplus.db.table.NotifyMessage
import com.ixvifen.epassplus.db.table.SessionInfo
import com.ixvifen.epassplus.db.table.TrustDeviceInfo
import com.ixvifen.epassplus.db.table.UserInfo
import com.ixvifen.epassplus.db.table.VoiceInfo
import com.ixvifen.epassplus.di.component.DaggerKeyComponent
import com.ixvifen.epassplus.di.module.KeyModule
import com.ixvifen.epassplus.mvp.contract.KeyContract
import com.ixvifen.epassplus.mvp.presenter.KeyPresenter
import com.ixvifen.epassplus.mvp.ui.activity.ActiveMainActivity
import com.ixvifen.epassplus.mvp.ui.activity.AddOtpTypeActivity
import com.ixvifen.epassplus.mvp.ui.adapter.OtpItemAdapter
import com.ixvifen.epassplus.mvp.ui.view.LoadingAlertDialog
import com.ixvifen.epassplus.mvp.ui.view.OneButtonAlertDialog
import com.ixvifen.epassplus.mvp.ui.view.TwoButtonAlertDialog
import com.ixvifen.epassplus.mvp.ui.view.TwoButtonEditAlertDialog
import com.jess.arms.base.BaseFragment
import com.jess.arms.di.component.AppComponent
import com.jess.arms.integration.AppManager
import com.jess.arms.utils.ArmsUtils
import com.orhanobut.hawk.Hawk
import com.tbruyelle.rxpermissions2.RxPermissions
import com.yanzhenjie.recyclerview.OnItemMenuClickListener
import com.yanzhenjie.recyclerview.SwipeMenu
import com.yanzhenjie.recyclerview.SwipeMenuBridge
import com.yanzhenjie.recyclerview.SwipeMenuCreator
import com.yanzhenjie.recyclerview.SwipeMenuItem
import com.yanzhenjie.recyclerview.SwipeRecyclerView

import java.util.ArrayList

import javax.inject.Inject

import me.jessyan.autosize.utils.AutoSizeUtils

/**
 * Acts as the KeyContract view for KeyPresenter and as the listener of its own countdown timer, so
 * timer ticks arrive in trigger and countDowFinish.
 */
class OfflineKeyFragment : BaseFragment<KeyPresenter>(), KeyContract.View, MyCountDownTimer.CountDownListener {

    /**
     * Filled by the Dagger injection in setupFragmentComponent and handed to the presenter through
     * getRxPermissions.
     */
    @Inject
    internal lateinit var mRxPermissions: RxPermissions

    /**
     * Created in initData, so calling showLoading or hideLoading before initData has run throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mLoadingDialog: LoadingAlertDialog
    /**
     * Length in seconds of one countdown cycle; it is multiplied by 1000 wherever a timer is
     * built, because MyCountDownTimer is given milliseconds.
     */
    private var mOtpStep = TOTPUtils.STEP
    /**
     * Non-null only between onResume and onPause, so at most one timer drives refreshOtpItem at a
     * time.
     */
    private var mCountDownTimer: MyCountDownTimer? = null
    /**
     * Replaced by a new instance in initOtpList, so listeners must be set after that call.
     */
    private var mOtpItemAdapter = OtpItemAdapter()

    companion object {
        fun newInstance(): OfflineKeyFragment = OfflineKeyFragment()

        const val MAX_SANFOR_LOGIN_TIMEOUT = 8
    }

    /**
     * Builds the key component with this fragment as the view; inject fills mRxPermissions and the
     * presenter used through mPresenter.
     */
    override fun setupFragmentComponent(appComponent: AppComponent) {
        DaggerKeyComponent.builder()
            .appComponent(appComponent)
            .keyModule(KeyModule(this))
            .build()
            .inject(this)
    }

    override fun initView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_offline_key, container, false)
    }


    /**
     * The order matters: initOtpList swaps in a new adapter, and initClickListener registers the
     * row listener on whatever mOtpItemAdapter holds, so reversing them would attach the listener
     * to a discarded adapter.
     */
    override fun initData(savedInstanceState: Bundle?) {
        mLoadingDialog = LoadingAlertDialog(activity!!, R.style.AlertActivity_AlertStyle)
        initOtpListRightMenu()
        initOtpList()
        initClickListener()
    }

    /**
     * Gives every row of the list two right-swipe buttons, pin at menu index 0 and delete at index
     * 1, and routes button taps to the matching action.
     */
    private fun initOtpListRightMenu() {
        //滑动菜单
        val mSwipeMenuCreator = object: SwipeMenuCreator {
            override fun onCreateMenu(swipeLeftMenu: SwipeMenu?, swipeRightMenu: SwipeMenu, position: Int) {
                val topItem = SwipeMenuItem(activity)
                topItem.height = ViewGroup.LayoutParams.MATCH_PARENT
                // Converts 289 AutoSize mm units to pixels, so the button width scales with the
                // screen.
                topItem.width = AutoSizeUtils.mm2px(activity, 289F)
                topItem.text = "置顶"
                topItem.setTextColor(Color.parseColor("#F7F7F7"))
                topItem.setBackgroundColor(Color.parseColor("#C8C6CC"))
                swipeRightMenu!!.addMenuItem(topItem)

                val delItem = SwipeMenuItem(activity)
                delItem.height = ViewGroup.LayoutParams.MATCH_PARENT
                delItem.width = AutoSizeUtils.mm2px(activity, 289F)
                delItem.text = "删除"
                delItem.setTextColor(Color.parseColor("#F7F7F7"))
                delItem.setBackgroundColor(Color.parseColor("#FF3A31"))
                swipeRightMenu.addMenuItem(delItem)
            }
        }


        val menuItemClickListener = object: OnItemMenuClickListener {
            // menuBridge.position is the index of the tapped button inside the swipe menu, while
            // position is the row in the list; the menu is closed first so the row does not stay
            // open after the action.
            override fun onItemClick(menuBridge: SwipeMenuBridge, position: Int) {
                menuBridge.closeMenu()
                when {
                    menuBridge.position == 0 -> {
                        //置顶
                        //有2个或以上元素时才处理
                        if(MultOtpDataManager.with().queryAll(MultOtpInfo::class.java).size != 1 && position != 0) {
                            mOtpItemAdapter.swapPosition(position, 0)
                            return
                        }
                        showMessage("无需置顶")
                        return
                    }

                    menuBridge.position == 1 -> {
                        //删除
                        MultOtpDataManager.with().deleteOtpInfo(mOtpItemAdapter.getOtpInfos()[position].getOtpData())
                        refreshOtpList()
                    }
                }
            }
        }

        requireView().findViewById<SwipeRecyclerView>(R.id.otp_list).setSwipeMenuCreator(mSwipeMenuCreator)
        requireView().findViewById<SwipeRecyclerView>(R.id.otp_list).setOnItemMenuClickListener(menuItemClickListener)
    }

    private fun initClickListener() {
        mOtpItemAdapter.setOnItemClickListener(object : OtpItemAdapter.OnItemClickListener{
            override fun onItemClick(otpInfo: MultOtpInfo) {
                //显示编辑框
                showEditDialog(otpInfo)
            }

        })

        // Opens AddOtpTypeActivity straight away when the camera permission is already held;
        // otherwise it explains the need first and lets the user ask for the permission.
        requireView().findViewById<ImageView>(R.id.key_top_right_icon).setOnClickListener {
            if (EpassPermissionUtils.with().hasPermission(activity!!, Manifest.permission.CAMERA)) {
                //有相机权限
                startActivity(Intent(activity, AddOtpTypeActivity::class.java))
            }
            else {
                //没有相机权限
                showCameraRequestDialog()
            }
        }

        requireView().findViewById<ImageView>(R.id.key_left_icon).setOnClickListener {
            //退出离线模式，返回激活界面
            showLogoutDialog()
        }
    }

    private fun showCameraRequestDialog() {
        val dialog = TwoButtonAlertDialog(activity!!, R.style.AlertActivity_AlertStyle)
        dialog.setRightBtnText(getString(R.string.to_grant), View.OnClickListener {
                // The "addOtp" tag is passed through the presenter and comes back in
                // cameraPermissionSuccess, which uses it to choose the screen to open.
                mPresenter?.requestCameraPermission("addOtp")
            })
            .setLeftBtn(getString(R.string.cancel), View.OnClickListener {
                dialog.dismiss()
            })
            .setMessage(getString(R.string.qr_camera_grant_hint))
            .setTitle(getString(R.string.dialog_hint_title))
            .setOutClickClose(true)
            .show()
    }

    private fun showLogoutDialog() {
        TwoButtonAlertDialog(activity!!, R.style.AlertActivity_AlertStyle)
            .setRightBtnText(getString(R.string.ok), View.OnClickListener {
                //退出离线模式
                Hawk.put("IS_INTO_OFFLINE", false)
                mCountDownTimer?.let {
                    mCountDownTimer?.stop()
                }
                mCountDownTimer = null
                activity?.let {
                    it.finish()
                }
                startActivity(Intent(activity, ActiveMainActivity::class.java))
            })
            .setLeftBtn(getString(R.string.cancel), View.OnClickListener {

            })
            .setMessage("是否退出离线模式?")
            .setTitle(getString(R.string.dialog_hint_title))
            .setOutClickClose(true)
            .show()
    }

    /**
     * Both buttons have empty handlers; the new label is saved only through editContent, which is
     * handed the text that was typed.
     */
    private fun showEditDialog(otpInfo: MultOtpInfo) {
        TwoButtonEditAlertDialog(activity!!, R.style.AlertActivity_AlertStyle)
            .setRightBtnText(getString(R.string.ok), View.OnClickListener {

            })
            .setLeftBtn(getString(R.string.cancel), View.OnClickListener {

            })
            .setMessage("请设置标签名")
            .setTitle("提示")
            .setEditContentListener(object: TwoButtonEditAlertDialog.EditTextContentListener {
                override fun editContent(content: String) {
                    //输入内容合法,保存内容
                    if (content.isNotEmpty()) {
                        if (MultOtpDataManager.with().otpInfoLabelExist(content))
                            ArmsUtils.snackbarText("该标签已存在")
                        else {
                            //不存在
                            //更新标签名
                            otpInfo.setOtpName(content)
                            MultOtpDataManager.with().setOtpName(otpInfo)
                            refreshOtpList()
                        }
                    }
                    else showMessage("输入不合法")
                }
            })
            .setOutClickClose(true)
            .show()
    }

    /**
     * Attaches a fresh adapter and a vertical, non-reversed linear layout to the swipe list.
     */
    private fun initOtpList() {
        mOtpItemAdapter = OtpItemAdapter()
        val layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)

        requireView().findViewById<SwipeRecyclerView>(R.id.otp_list).layoutManager = layoutManager
        requireView().findViewById<SwipeRecyclerView>(R.id.otp_list).adapter = mOtpItemAdapter
    }

    override fun onResume() {
        super.onResume()
        //检测各期限是否过期
        mCountDownTimer = MyCountDownTimer(mOtpStep * 1000, 1000)
        mCountDownTimer?.setCountDownListener(this)
        mCountDownTimer?.start()
        // Reloads the list on every resume, so entries added in AddOtpTypeActivity or changed
        // elsewhere show up on return.
        refreshOtpList()
    }

    override fun onPause() {
        // Nulling the field after stop lets countDowFinish and onResume tell that no timer is
        // active.
        mCountDownTimer?.stop()
        mCountDownTimer = null
        super.onPause()
    }

    /**
     * 刷新OTP列表
     */
    private fun refreshOtpList() {
        // Flags each entry whose decrypted expiry time is already before now, for example an entry
        // expiring at 1000 ms when the clock reads 1001.
        val tempOtpInfos = MultOtpDataManager.with().getOfflineOtps()
        val currentTime = System.currentTimeMillis()

        val expiredOtp = ArrayList<MultOtpInfo>()
        tempOtpInfos.forEach {
            if (MultOtpDataManager.with().decryptOtpInfo(activity!!, it).getTokenExpire() < currentTime)
                expiredOtp.add(it)
        }

        // Called on every refresh; it shows nothing when the list is empty. The adapter is still
        // filled with all entries, expired ones included.
        showExpireOtpDialog(expiredOtp)

        mOtpItemAdapter.refreshDatas(tempOtpInfos)
    }

    /**
     * Walks every adapter row, decrypts its record, and turns the SM4-decrypted secret into a TOTP
     * using that entry's own time step and code length.
     */
    private fun refreshOtpItem() {
        val otpInfos = mOtpItemAdapter.getOtpInfos()

        //取出otpCode,计算出TOTPCode
        val currentTime = System.currentTimeMillis()
        val itemCount = mOtpItemAdapter.itemCount

        for(i in 0 until itemCount) {
            // Skips all work once the fragment has lost its activity, because both decryption
            // steps need a Context.
            if (activity == null) continue
            val otpInfo = MultOtpDataManager.with().decryptOtpInfo(activity!!, otpInfos[i])
            val totpCode = TOTPUtils.generateMyTOTP(SM4Utils(activity).decryptDataECB(otpInfo.getCode(), "SM4_KEY_16_BYTES"), otpInfo.getTimeStep(), otpInfo.getOtpLength())
            val timeLeft = TOTPUtils.getReduceTime()

            //获取当前的item holder
            val holder = requireView().findViewById<SwipeRecyclerView>(R.id.otp_list).findViewHolderForAdapterPosition(i)
            if (holder?.let { it } != null && holder is OtpItemAdapter.OtpItemHolder) {
                //考虑过期情况
                if (otpInfo.getDelayEnable() <= currentTime && otpInfo.getTokenExpire() >= currentTime) {
                    holder.mOtpCode.text = totpCode
                    // Converts the remaining time to whole units for the progress bar by dropping
                    // the fraction, so 12500 becomes 12.
                    holder.mOtpTime.progress = (timeLeft / 1000).toInt()
                }
                else {
                    holder.mOtpCode.text = "******"
                }
            }
        }
    }

    /**
     * Starts the next cycle only while the fragment is resumed; without this check, a cycle ending
     * after onPause would leave a new timer running unseen.
     */
    override fun countDowFinish() {
        //结束后再次开启倒计时
        if (!isResumed) return
        mCountDownTimer = null
        mCountDownTimer = MyCountDownTimer(mOtpStep * 1000, 1000)
        mCountDownTimer?.setCountDownListener(this)
        mCountDownTimer?.start()
    }

    override fun countDownStart() {

    }

    /**
     * Fires once per second, so each visible code and progress bar is redrawn every second.
     */
    override fun trigger(time: Long) {
        //实时刷新值
        refreshOtpItem()
    }

    override fun showLoading() {
        mLoadingDialog.show()
    }

    override fun hideLoading() {
        mLoadingDialog.dismiss()
    }

    override fun showMessage(message: String) {
        ArmsUtils.snackbarText(message)
    }

    override fun launchActivity(intent: Intent) {
        ArmsUtils.startActivity(intent)
    }

    override fun killMyself() {

    }

    private fun logout() {
        AuthAppDataManager.with().deleteAll(AuthApp::class.java)
        SessionDataManager.with().deleteAll(SessionInfo::class.java)
        TrustDeviceDataManager.with().deleteAll(TrustDeviceInfo::class.java)
        UserDataManager.with().deleteAll(UserInfo::class.java)
        GlobalConfigDataManager.with().deleteAll(GlobalConfig::class.java)
        NotifyMessageDataManager.with().deleteAll(NotifyMessage::class.java)
        VoiceConfigDataManager.with().deleteAll(VoiceInfo::class.java)
        FaceConfigDataManager.with().deleteAll(FaceInfo::class.java)
        AuthTypeDataManager.with().clearAllAuthTypeTimes()

        EpassWorkSDK.Builder().setJwtString(activity, "")
        EpassUtils.get().clearUserInfo(activity)
        SPUtils.remove(activity, "HEADER_AUTHORIZAITION")
        startActivity(Intent(activity, ActiveMainActivity::class.java))
        AppManager.getAppManager().killAll()
    }

    /**
     * 退出登录提示
     */
    private fun showDeleteDialog(context: Context) {
        OneButtonAlertDialog(context, R.style.AlertActivity_AlertStyle)
            .setLeftBtn(context.resources.getString(R.string.user_logout_btn_text)) {
                logout()
                context.startActivity(Intent(context, ActiveMainActivity::class.java))
                AppManager.getAppManager().killAll()
            }
            .setTitle(context.resources.getString(R.string.logout_exit_title))
            .setMessage(context.resources.getString(R.string.logout_exit_hint))
            .setOutClickClose(false)
            .show()
    }

    override fun setData(data: Any?) {

    }

    /**
     * Throws NullPointerException if the presenter asks for it while the fragment is detached.
     */
    override fun getPermissitonActivity(): Activity = activity!!

    override fun getRxPermissions(): RxPermissions = this.mRxPermissions

    /**
     * Only the "addOtp" tag opens a screen; any other tag does nothing.
     */
    override fun cameraPermissionSuccess(type: String) {
        when(type) {
            "addOtp" -> {
                startActivity(Intent(activity, AddOtpTypeActivity::class.java))
            }
            else -> {

            }
        }
    }

    /**
     * A denied request and a permanent refusal lead to the same dialog, which tells the user the
     * camera permission is needed.
     */
    override fun cameraPermissionFaild() {
        EpassPermissionUtils.with().showCameraNeverAskDialog(activity!!, getString(R.string.camera_text))
    }

    override fun cameraPermissionNeverAsk() {
        EpassPermissionUtils.with().showCameraNeverAskDialog(activity!!, getString(R.string.camera_text))
    }

    /**
     * Lists the names of the expired entries, each followed by a space, in one dialog that cannot
     * be closed by tapping outside it.
     */
    private fun showExpireOtpDialog(expiredOtp: ArrayList<MultOtpInfo>) {
        if (expiredOtp.size > 0) {
            val nameStrBuilder = StringBuilder()
            expiredOtp.forEach {
                nameStrBuilder.append(it.getOtpName() + " ")
            }
            OneButtonAlertDialog(activity!!, R.style.AlertActivity_AlertStyle)
                .setLeftBtn(getString(R.string.delete)) {
                    expiredOtp.forEach {
                        MultOtpDataManager.with().deleteOtpInfo(it.getOtpData())
                    }
                    refreshOtpList()
                }
                .setTitle(getString(R.string.dialog_hint_title))
                .setMessage("发现OTP已过期条目：$nameStrBuilder")
                .setOutClickClose(false)
                .apply {
                    show()

                    //删除otp条目,刷新OtpList
                    setOnDismissListener {
                        expiredOtp.forEach {
                            MultOtpDataManager.with().deleteOtpInfo(it.getOtpData())
                        }
                        refreshOtpList()
                    }
                }
        }
    }
}
