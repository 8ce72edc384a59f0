/*
 * Runs the settings screen. It shows the app version, binds the lock-screen switch and three
 * push-consent switches to Pref, and opens HideAct. The push switches form a chain: turning push
 * off clears and disables advertising push. Turning advertising push off clears and disables night
 * advertising push. Each change is saved to Pref at once, and every onPause sends the current
 * three flags to the server with a device id that is created on first use.
 */
package com.jalnozo.app.hackersmp3.ui.setting

import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.Gravity
import android.widget.TextView
import android.widget.Toast
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.jalnozo.app.common.data.repository.PushRepositoryImpl
import com.jalnozo.app.common.util.PreferenceManager
import com.jalnozo.app.common.util.ResultWrapper
import com.jalnozo.app.hackersmp3.Mp3Config
import com.jalnozo.app.hackersmp3.MpApplication
import com.jalnozo.app.hackersmp3.R
import com.jalnozo.app.hackersmp3.data.source.preference.Pref
import com.jalnozo.app.hackersmp3.databinding.ActSettingBinding
import com.jalnozo.app.hackersmp3.ui.faq.HeaderViewModel
import com.jalnozo.app.hackersmp3.ui.hide.HideAct
import com.jalnozo.app.hackersmp3.util.BaseBindingAct
import com.jalnozo.app.hackersmp3.util.CommonUtil
import com.jalnozo.app.hackersmp3.util.InjectorUtils
import com.jakewharton.rxbinding2.widget.checkedChanges
import java.text.SimpleDateFormat
import java.util.Date
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * The layout is supplied through getLayoutId, and the base class exposes it as viewDataBinding.
 */
class SettingAct : BaseBindingAct<ActSettingBinding>() {

    override fun getLayoutId(): Int = R.layout.act_setting
    private lateinit var headerViewModel: HeaderViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val factory = InjectorUtils.provideHeaderViewModel()
        headerViewModel = ViewModelProvider(this, factory).get(HeaderViewModel::class.java)

        viewDataBinding.headerViewModel = headerViewModel
        //version 셋팅.
        val packageInfo = packageManager.getPackageInfo(packageName, 0)
        viewDataBinding.tvVersion.text = packageInfo.versionName

        // The advertising switch shows as checked only when push is also on, so a stored pushAD of
        // true with push off displays as unchecked.
        viewDataBinding.ivWantHackers.isChecked = Pref.lockScreen
        viewDataBinding.swPush.isChecked = Pref.push
        viewDataBinding.swPushAd.isChecked = Pref.push && Pref.pushAD
        viewDataBinding.swPushAd.isEnabled = Pref.push

        // Night advertising shows as checked only when all three flags are true.
        viewDataBinding.swNightPushAd.isChecked = Pref.push && Pref.pushAD && Pref.nightPushAD
        viewDataBinding.swNightPushAd.isEnabled = Pref.pushAD

        viewDataBinding.ivWantHackers.setOnCheckedChangeListener { _, isChecked ->
            Pref.lockScreen = isChecked
        }

        // The parcelable list this screen received in its own intent is copied into a new
        // ArrayList and passed on to HideAct.
        viewDataBinding.hideTv.setOnClickListener { v ->
            val intent = Intent(this, HideAct::class.java)
            intent.putParcelableArrayListExtra(
                    HideAct.DATAS
                    , ArrayList(getIntent().getParcelableArrayListExtra<Parcelable>(HideAct.DATAS)))
            // The request code is matched in onActivityResult.
            startActivityForResult(intent, Mp3Config.RESULT_CODE_HIDE)
        }

        // skipInitialValue drops the emission made on subscribe, and the isPressed filter keeps
        // only user touches. The isChecked writes in the chain below therefore do not re-enter the
        // other switches' handlers, save to Pref again or show toasts.
        addDisposable(viewDataBinding.swPush.checkedChanges()
                .skipInitialValue()
                .filter { viewDataBinding.swPush.isPressed }
                .subscribe { isChecked ->
                    Pref.push = isChecked
                    // Turning push back on leaves both dependent switches unchecked; it only
                    // re-enables the advertising switch.
                    if (!isChecked) {
                        viewDataBinding.swPushAd.isChecked = isChecked
                        viewDataBinding.swNightPushAd.isChecked = isChecked
                        Pref.pushAD = isChecked
                        Pref.nightPushAD = isChecked
                    }
                    viewDataBinding.swPushAd.isEnabled = isChecked
                    // For example, enabling push while Pref.pushAD is false keeps the night switch
                    // disabled.
                    viewDataBinding.swNightPushAd.isEnabled = isChecked && Pref.pushAD
                })
        addDisposable(viewDataBinding.swPushAd.checkedChanges()
                .skipInitialValue()
                .filter { viewDataBinding.swPushAd.isPressed }
                .subscribe { isChecked ->
                    Pref.pushAD = isChecked
                    val toastView = layoutInflater.inflate(R.layout.toast_message, null)
                    val tvToastMessage = toastView.findViewById<TextView>(R.id.tv_toast_message)
                    // The last argument is 0 when consent is given and 1 when it is withdrawn.
                    CommonUtil.showPushConsentToast(applicationContext, tvToastMessage, if (isChecked) 0 else 1)
                    if (!isChecked) {
                        viewDataBinding.swNightPushAd.isChecked = isChecked
                        Pref.nightPushAD = isChecked
                    }
                    viewDataBinding.swNightPushAd.isEnabled = isChecked
                })

        // Night advertising has no dependents, so its handler only shows the dated toast and saves
        // the flag.
        addDisposable(viewDataBinding.swNightPushAd.checkedChanges()
                .skipInitialValue()
                .filter { viewDataBinding.swNightPushAd.isPressed }
                .subscribe {
                    toastNightPushAgree(it)
                    Pref.nightPushAD = it
                })

        headerViewModel.title.value = "설정"
        headerViewModel.backEvent.observe(this, Observer {
            finish()
        })
    }

    /**
     * Builds a long toast whose first line is today's date in year-month-day form, followed by the
     * agree or disagree string chosen by isAgree.
     */
    private fun toastNightPushAgree(isAgree: Boolean) {
        val date = Date()
        val sdf = SimpleDateFormat("yyyy-MM-dd\n")

        val toast: Toast

        if (isAgree) {
            toast = Toast.makeText(this,
                    sdf.format(date) + resources.getString(R.string.str_night_agree),
                    Toast.LENGTH_LONG)
        } else {
            toast = Toast.makeText(this,
                    sdf.format(date) + resources.getString(R.string.str_night_disagree),
                    Toast.LENGTH_LONG)
        }
        // The ?. calls skip centering when the toast has no view or no standard message TextView,
        // and the toast is still shown.
        toast.view?.findViewById<TextView>(android.R.id.message)?.apply { gravity = Gravity.CENTER }
        toast.show()
    }

    /**
     * Runs on the main dispatcher. If no push id is stored yet, it stores a random UUID first,
     * then reports push, pushAD and nightPushAD for Mp3Config.APP_CODE.
     */
    private fun updatePushAgree() {
        // Not tied to this screen's lifecycle: leaving it pauses and then destroys it, and the
        // update started on pause must still reach the server.
        GlobalScope.launch(Dispatchers.Main) {
            val preferenceManager = PreferenceManager(MpApplication.applicationContext())

            val deviceUUID = preferenceManager.getPreference().getString("PREF_PUSH_UUID", "") as String

            if (deviceUUID.isEmpty()) {
                preferenceManager.setDefaultPref("PREF_PUSH_UUID", UUID.randomUUID().toString())
            }

            val repository = PushRepositoryImpl()
            val result = repository.agree(
                Mp3Config.APP_CODE,
                PreferenceManager(MpApplication.applicationContext()).getPreference().getString("PREF_PUSH_UUID", "") as String,
                Pref.push,
                Pref.pushAD,
                Pref.nightPushAD
            )
            when (result) {
                is ResultWrapper.Success -> {

                }
                is ResultWrapper.Error -> {

                }
            }
        }
    }

    /**
     * This also fires when HideAct is opened, so consent is reported on every trip away from this
     * screen.
     */
    override fun onPause() {
        super.onPause()
        updatePushAgree()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a RESULT_OK from HideAct is passed on to this screen's caller; any other result
        // leaves this screen's own result as it was.
        if (requestCode == Mp3Config.RESULT_CODE_HIDE) {
            if (resultCode == RESULT_OK) {
                setResult(resultCode)
            }
        }
    }
}
