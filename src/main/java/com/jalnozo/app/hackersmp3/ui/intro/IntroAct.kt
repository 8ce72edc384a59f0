/*
 * Runs the launch screen's gate sequence and then opens the main screen. After onCreate deletes
 * the DB_NAME_V2 database, a PopupDialog checks the app version, and its completion starts the
 * permission step. That step uses the two registered result launchers to request phone-state and
 * storage access; on refusal it loops through the app's system settings page until both are
 * granted or the user cancels. Once both are granted, the push-consent question is asked unless it
 * was already answered, and startPage opens MainAct. One AlertViewModel is shared by both alert
 * dialogs, and its positive and negative events are routed by the message string.
 */
package com.jalnozo.app.hackersmp3.ui.intro

import android.Manifest
import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.LayoutRes
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.snackbar.Snackbar
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.jalnozo.app.common.ui.permission.PermissionDialog
import com.jalnozo.app.common.ui.permission.PermissionModel
import com.jalnozo.app.common.ui.popup.PopupDialog
import com.jalnozo.app.hackersmp3.Mp3Config
import com.jalnozo.app.hackersmp3.R
import com.jalnozo.app.hackersmp3.data.source.local.LocalConstrant
import com.jalnozo.app.hackersmp3.data.source.preference.Pref
import com.jalnozo.app.hackersmp3.data.source.remote.CodeConstans
import com.jalnozo.app.hackersmp3.databinding.ActIntroBinding
import com.jalnozo.app.hackersmp3.ui.dialog.AlertDialog
import com.jalnozo.app.hackersmp3.ui.main.MainAct
import com.jalnozo.app.hackersmp3.util.BaseBindingAct
import com.jalnozo.app.hackersmp3.util.CommonUtil
import com.jalnozo.app.hackersmp3.util.showSnackBar
import com.jalnozo.app.hackersmp3.util.showToast
import com.jalnozo.app.hackersmp3.viewmodels.ALERT_TYPE
import com.jalnozo.app.hackersmp3.viewmodels.AlertViewModel
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.HashMap
import java.util.concurrent.TimeUnit

class IntroAct : BaseBindingAct<ActIntroBinding>() {
    @LayoutRes
    override fun getLayoutId(): Int = R.layout.act_intro

    private lateinit var introViewModel: IntroViewModel
    private lateinit var alertViewModel: AlertViewModel

    /**
     * Both launchers are registered as property initializers, since the Activity Result API
     * requires registration before the activity reaches STARTED. This one opens the system
     * settings page, and the result that comes back is ignored.
     */
    val requestActivity: ActivityResultLauncher<Intent> = registerForActivityResult(ActivityResultContracts.StartActivityForResult()  ) {
        onActivityResult()
    }
    /**
     * Runs on every return from the settings page, so the permission request repeats. If access is
     * still denied, requestMultiplePermissions shows the finish dialog again, and the loop
     * continues until both permissions are granted or the user cancels.
     */
    private fun onActivityResult() {
        requestMultiplePermissions.launch(arrayOf(Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_EXTERNAL_STORAGE))
    }
    /**
     * The result maps each requested permission to whether it was granted. One false entry is
     * enough to show the finish dialog and stop; only when every entry is true does the flow move
     * on to the push question. Example: {READ_PHONE_STATE=true, READ_EXTERNAL_STORAGE=false} leads
     * to showFinishDialog.
     */
    private val requestMultiplePermissions: ActivityResultLauncher<Array<String>> = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) {
        for (item in it) {
            if (!item.value) {
                showFinishDialog()
                return@registerForActivityResult
            }
        }
        showPushDialog()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        introViewModel = ViewModelProvider(this)[IntroViewModel::class.java]
        alertViewModel = ViewModelProvider(this)[AlertViewModel::class.java]

        subscribeUi()

        // Runs on every creation of this activity, before the version check starts.
        deleteDatabase(LocalConstrant.DB_NAME_V2)

        showVersionDialog()
    }

    @SuppressLint("InflateParams")
    private fun subscribeUi() {
        // Fires after IntroViewModel saves the push choice. The emitted number is handed to the
        // consent toast, and only then is the main screen scheduled.
        introViewModel.notiPushEvent.observe(this) {
            val v = layoutInflater.inflate(R.layout.toast_message, null)
            val tv = v.findViewById<TextView>(R.id.tv_toast_message)
            CommonUtil.showPushConsentToast(applicationContext, tv, it)
            startPage()
        }
        // The alert reports back with a string that is matched against permission_msg and
        // confirmation_msg, the messages set in showFinishDialog and showPushDialog, so these two
        // observers serve both dialogs. Any other value is ignored.
        alertViewModel.positiveEvent.observe(this) { title ->
            alertViewModel.dismissEvent.call()
            when (title) {
                getString(R.string.permission_msg) -> {
                    // Marks the permission explanation as seen, so a later launch skips
                    // PermissionDialog and requests directly.
                    Pref.access = true
                    val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", packageName, null))
                    requestActivity.launch(intent)
                }
                getString(R.string.confirmation_msg) -> {
                    introViewModel.confirmationPush(true)
                }
            }
        }
        // Cancelling the permission alert closes the app. Cancelling the push alert saves a
        // refusal and still continues to the main screen.
        alertViewModel.negativeEvent.observe(this) { title ->
            alertViewModel.dismissEvent.call()
            when (title) {
                getString(R.string.permission_msg) -> {
                    Pref.access = true
                    finish()
                }
                getString(R.string.confirmation_msg) -> {
                    introViewModel.confirmationPush(false)
                }
            }
        }
    }

    private fun startPage() {
        // Waits one second, then on the main thread replaces this activity with MainAct. Errors
        // are only reported to Crashlytics, and in that case no navigation happens.
        addDisposable(Flowable.timer(1, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe({
            val intent = Intent(this, MainAct::class.java)

            // Only a VIEW intent carries parameters into MainAct; a normal launch passes no
            // extras.
            if (getIntent().action == Intent.ACTION_VIEW) {
                val uri: Uri? = getIntent().data

                // The deep link authority carries "key=value" pairs separated by '&'
                val map: HashMap<String, String> = HashMap()
                // Each '&'-separated piece is split on '='. The key is the text before the first
                // '=', and the value is everything after it, so values may themselves contain '='.
                // Example: authority "a=1&b=x=y" gives {a=1, b=x=y}. A repeated key keeps its last
                // value.
                uri?.authority?.split("&")?.dropLastWhile { it.isEmpty() }?.toTypedArray()?.forEach {
                    val keyValue = it.split("=").dropLastWhile { it.isEmpty() }.toTypedArray()
                    map.put(keyValue[0], it.substring(keyValue[0].length + 1))
                }

                // Keys absent from the link put null extras.
                intent.putExtra(CodeConstans.ID, map.get(CodeConstans.ID))
                intent.putExtra(CodeConstans.MP_CODE, map.get(CodeConstans.MP_CODE))
                intent.putExtra(CodeConstans.SITE_CODE, map.get(CodeConstans.SITE_CODE))
                intent.putExtra(CodeConstans.APP_TYPE, map.get(CodeConstans.APP_TYPE))
            }

            // Finishing first keeps the intro screen out of the back stack.
            finish()
            startActivity(intent)
        }, {
            FirebaseCrashlytics.getInstance().setCustomKey("IntroViewModel", "startPage() = $it")
            FirebaseCrashlytics.getInstance().recordException(it)
        }))
    }

    private fun showPermissionDialog() {
        // The first time, an explanatory permission list is shown, and the system request follows
        // its dismissal; afterwards the request is made straight away. In this class, only
        // READ_PHONE_STATE and READ_EXTERNAL_STORAGE are passed to the system request.
        if (!Pref.access) {
            val dialog = PermissionDialog.newInstance(mutableListOf(
                PermissionModel.Permission(title = "필수적"),
                PermissionModel.Permission(permission = Manifest.permission.READ_PHONE_STATE),
                PermissionModel.Permission(permission = Manifest.permission.READ_EXTERNAL_STORAGE),
                PermissionModel.Permission(title = "선택적"),
                PermissionModel.Permission(permission = Manifest.permission.CAMERA),
                PermissionModel.Permission(permission= Settings.ACTION_MANAGE_OVERLAY_PERMISSION)
            ), object: PermissionDialog.PermissionListener {
                override fun onSetting() {
                }

                override fun onDismiss() {
                    Pref.access = true
                    requestMultiplePermissions.launch(arrayOf(Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_EXTERNAL_STORAGE))
                }
            })
            dialog.show(supportFragmentManager, "PermissionDialog")
        } else {
            requestMultiplePermissions.launch(arrayOf(Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_EXTERNAL_STORAGE))
        }
    }

    /**
     * Writes the refusal message and OK/Cancel labels into the shared AlertViewModel, which the
     * alert reads, and hides the checkbox. The message string is what later routes the button
     * events in subscribeUi.
     */
    private fun showFinishDialog() {
        alertViewModel.msg.value = getString(R.string.permission_msg)
        alertViewModel.alertType.value = ALERT_TYPE.TYPE_CONFIRM
        alertViewModel.positive.value = getString(R.string.alert_ok)
        alertViewModel.negative.value = getString(R.string.alert_cancel)
        alertViewModel.isCheckBox().value = false

        val dialog = AlertDialog()
        dialog.newInstance(alertViewModel).show(supportFragmentManager, null)
    }

    private fun showPushDialog() {
        // Pref.confirmationPush becomes true once confirmationPush has run, so the question is
        // asked only until it has been answered once. After that, the app goes straight to
        // startPage.
        if (!Pref.confirmationPush) {
            alertViewModel.title.value = getString(R.string.confirmation_noti)
            alertViewModel.msg.value = getString(R.string.confirmation_msg)
            alertViewModel.alertType.value = ALERT_TYPE.TYPE_CONFIRM
            alertViewModel.positive.value = getString(R.string.confirmation_ok)
            alertViewModel.negative.value = getString(R.string.confirmation_cancel)
            alertViewModel.isCheckBox().value = true

            val dialog = AlertDialog()
            dialog.newInstance(alertViewModel).show(supportFragmentManager, null)
        } else {
            startPage()
        }
    }

    /**
     * 버전 체크
     */
    private fun showVersionDialog() {
        // The installed version name and the app code go to PopupDialog, which drives the next
        // step. onComplete continues to the permission step and onFinish closes the app. onError
        // shows a toast, logs the version and exception to Crashlytics, then closes the app.
        val version = packageManager.getPackageInfo(this.packageName, 0).versionName

        val dialog = PopupDialog.newInstance(Mp3Config.APP_CODE, version, object : PopupDialog.PopupListener {
            override fun onError(e: Throwable) {
                this@IntroAct.showToast("서버 에러", Toast.LENGTH_SHORT)
                FirebaseCrashlytics.getInstance().log("showPopupDialog = $version")
                FirebaseCrashlytics.getInstance().recordException(e)
                finish()
            }

            override fun onComplete() {
                showPermissionDialog()
            }

            override fun onFinish() {
                finish()
            }
        })
        dialog.show(supportFragmentManager, "PopupDialog")
    }

    fun showSnackBar(text: String) = viewDataBinding.root.showSnackBar(text, Snackbar.LENGTH_LONG)

    // Back navigation is disabled on the intro screen
    override fun onBackPressed() {
    }
}
