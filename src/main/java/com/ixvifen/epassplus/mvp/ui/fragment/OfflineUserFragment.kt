/*
 * Offline-mode settings screen. It inflates its layout, fills in the bottom info text, and ties a
 * switch to the Hawk flag IS_OPEN_OFFLINE_FR_UNLOCK. Two text links open web pages through
 * WebViewHelper. initData calls requireView, so it relies on initView having returned the root
 * first. The presenter and setData hooks do nothing.
 */
package com.ixvifen.epassplus.mvp.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import ch.ielse.view.SwitchView
import com.ixvifen.epassplus.R
import com.ixvifen.epassplus.app.utils.WebViewHelper
import com.jess.arms.base.BaseFragment
import com.jess.arms.di.component.AppComponent
import com.jess.arms.mvp.IPresenter
import com.orhanobut.hawk.Hawk

class OfflineUserFragment : BaseFragment<IPresenter>() {

    override fun initView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_offline_layout, container, false)
    }

    override fun initData(savedInstanceState: Bundle?) {
        // The literal fills the format argument of the string resource.
        requireView().findViewById<TextView>(R.id.active_bottom_info).text = getString(
            R.string.active_main_bottom_info_text,
            "7.0.0.0"
        )
        // Reads false when the flag has never been stored.
        val isOpenOfflineFRUnlock: Boolean =
            Hawk.get("IS_OPEN_OFFLINE_FR_UNLOCK", false)
        // The stored state is applied before the listener is attached, so this first sync does not
        // write the flag back.
        requireView().findViewById<SwitchView>(R.id.offline_fr_unlock_switch).toggleSwitch(isOpenOfflineFRUnlock)
        requireView().findViewById<SwitchView>(R.id.offline_fr_unlock_switch)
            .setOnStateChangedListener(object : SwitchView.OnStateChangedListener {
                // Sets the switch's displayed state and stores the flag together, keeping the two
                // in step. The next initData then reads the flag back.
                override fun toggleToOn(view: SwitchView?) {
                    view?.toggleSwitch(true)
                    Hawk.put(
                        "IS_OPEN_OFFLINE_FR_UNLOCK",
                        true
                    )
                }

                override fun toggleToOff(view: SwitchView?) {
                    view?.toggleSwitch(false)
                    Hawk.put(
                        "IS_OPEN_OFFLINE_FR_UNLOCK",
                        false
                    )
                }

            })

        // Passes the hosting activity and a fixed page address to WebViewHelper.
        requireView().findViewById<TextView>(R.id.offline_user_privacy_text).setOnClickListener(object :
            View.OnClickListener {
            override fun onClick(v: View?) {
                WebViewHelper.toComWebActivity(
                    activity,
                    "https://www.company.example/privacyAgreement/userPrivacy.html"
                )
            }
        })

        requireView().findViewById<TextView>(R.id.offline_user_user_agreement).setOnClickListener(object :
            View.OnClickListener {
            override fun onClick(v: View?) {
                WebViewHelper.toComWebActivity(
                    activity,
                    "https://www.company.example/privacyAgreement/userAgreement.html"
                )
            }
        })

    }

    /**
     * Sets up no dependency injection, since this screen uses no presenter.
     */
    override fun setupFragmentComponent(appComponent: AppComponent) {
    }

    override fun setData(data: Any?) {
    }
}
