/*
 * Drives a login screen: the screen fills id, pw and isAuto, then calls onLoginEvent, which
 * validates input, calls the remote login API on an IO thread and handles the reply on the main
 * thread. On success the returned account fields are written to Pref, and one-shot SingleLiveEvent
 * fields tell the screen to show dialogs, leave or continue. loginState moves through IDLE,
 * REQUEST_LOGIN and then SUCCESS, FAIL or ERROR. setupLogin, called separately, reads
 * Pref.loginKey to pick the greeting text and name shown.
 */
package com.jalnozo.app.hackersmp3.ui.login

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.jalnozo.app.hackersmp3.MpApplication
import com.jalnozo.app.hackersmp3.data.source.local.AppDatabase
import com.jalnozo.app.hackersmp3.data.source.preference.Pref
import com.jalnozo.app.hackersmp3.data.source.remote.AddrConstans
import com.jalnozo.app.hackersmp3.data.source.remote.ApiService
import com.jalnozo.app.hackersmp3.ui.common.CommonDialog
import com.jalnozo.app.hackersmp3.util.DisposableViewModel
import com.jalnozo.app.hackersmp3.util.FileUtil
import com.jalnozo.app.hackersmp3.util.NetworkUtil
import com.jalnozo.app.hackersmp3.util.SingleLiveEvent

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.net.SocketTimeoutException
import java.text.SimpleDateFormat
import java.util.Calendar

class LoginViewModel : DisposableViewModel() {

    /**
     * Starts as an empty string rather than null, so the isNullOrEmpty checks in onLoginEvent
     * treat an untouched field as empty input.
     */
    val id = MutableLiveData<String>().apply { value = "" }
    val pw = MutableLiveData<String>().apply { value = "" }
    private val _name = MutableLiveData<String>()
    private val _info = MutableLiveData<String>()
    val isAuto = MutableLiveData<Boolean>().apply { value = true }
    /**
     * Initial guess from the stored key; setupLogin posts the same test again later.
     */
    val login = MutableLiveData<Boolean>().apply { value = !Pref.loginKey.isNullOrEmpty() }

    /**
     * Set with postValue, so the IDLE value is applied later on the main thread, not during
     * construction.
     */
    private val _loginState = MutableLiveData<LOGIN_STATE>().apply{ postValue(LOGIN_STATE.IDLE) }
    val loginState : LiveData<LOGIN_STATE>
        get() = _loginState

    val progress = SingleLiveEvent<Boolean>().apply { value = false }
    /**
     * Used for input, network and rejected-login dialogs, while msg carries the server's own text
     * and the timeout notice.
     */
    val message = SingleLiveEvent<CommonDialog.DialogData>()
    val msg = SingleLiveEvent<CommonDialog.DialogData>()

    val success = SingleLiveEvent<Any>()
    val integrateEvent = SingleLiveEvent<Any>()
    val backEvent = SingleLiveEvent<Any>()
    val loginEvent = SingleLiveEvent<Any>()
    // Action Event
    fun onBackEvent() = backEvent.call()
    fun onStartEvent() = loginEvent.call()

    // Login
    fun onLoginEvent() {
        // 중복로그인 방지
        if(loginState.value == LOGIN_STATE.REQUEST_LOGIN) return

        // Connect Network
        if(!NetworkUtil.isNetworkAvailable()) {
            message.value = CommonDialog.DialogData("네트워크 연결 상태를 확인해 주세요.", "확인", null)
            return
        }

        if (id.value.isNullOrEmpty()) {
            message.value = CommonDialog.DialogData("아이디를 입력해주세요.", "확인", null)
            return
        }
        if (pw.value.isNullOrEmpty()) {
            message.value = CommonDialog.DialogData("비밀번호를 입력해주세요.", "확인", null)
            return
        }
        // Progress is set synchronously, while the state change below is posted.
        progress.value = true
        _loginState.postValue(LOGIN_STATE.REQUEST_LOGIN)
        addDisposable(
            ApiService.create().login(id.value ?: return, pw.value ?: return, AddrConstans.SERVICE_ID).subscribeOn(
                Schedulers.io()
            )
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // Cases 1 and 100 return early, so only -1 and unknown codes reach the shared
                    // failure lines below.
                    when(it.isId) {
                        1 -> {
                            // A different account from the last one wipes downloaded files and the
                            // media table and resets the current-data preference. This runs before
                            // the new id is saved as beforeId.
                            if(it.v1 != Pref.beforeId){
                                FileUtil.allDelete()
                                AppDatabase.getInstance(MpApplication.applicationContext()).mediaDao().removeAllMedia()
                                    .subscribeOn(Schedulers.io()).subscribe({}, { e -> FirebaseCrashlytics.getInstance().recordException(e) })
                                Pref.setCurrentData("","",0L, 1L)
                            }
                            Pref.loginAuto = isAuto.value ?: false
                            Pref.loginKey = it.logKey
                            Pref.loginMail = it.userEmail
                            Pref.loginName = it.userName
                            Pref.loginId = it.v1
                            Pref.loginIdx = it.useridx
                            Pref.beforeId = it.v1
                            Pref.secure = true
                            // A non-empty server message shows a dialog instead of firing success,
                            // after the login data has already been saved.
                            if(it.msg.isNotEmpty()) {
                                msg.value = CommonDialog.DialogData(it.msg, "확인", null)
                                progress.value = false
                                return@subscribe
                            }
                            _loginState.postValue(LOGIN_STATE.SUCCESS)
                            success.call()
                            return@subscribe
                        }
                        // This code hands off to the integrate flow rather than showing a dialog.
                        100 -> {
                            integrateEvent.call()
                            progress.value = false
                            _loginState.postValue(LOGIN_STATE.FAIL)
                            return@subscribe
                        }
                        -1 -> {
                            message.value = CommonDialog.DialogData("고객님의 계정은 휴면계정으로 서비스를 이용하시려면 PC 버전에서 로그인 후 휴면상태를 활성화해주세요.", "확인", null)
                        }
                        else -> {
                            message.value = CommonDialog.DialogData("입력하신 아이디 혹은 비밀번호가 일치하지 않습니다.", "확인", null)
                        }
                    }
                    progress.value = false
                    _loginState.postValue(LOGIN_STATE.FAIL)
                },{
                    // Only timeouts get a user dialog, and every error is logged with the entered
                    // id as a custom key.
                    if(it is SocketTimeoutException) {
                        msg.value = CommonDialog.DialogData("일시적으로 접속이 지연되고 있습니다.\n" +
                                "잠시 후 다시 이용 부탁드립니다. 불편을 드려 죄송합니다.", "확인", null)
                    }

                    progress.value = false
                    _loginState.postValue(LOGIN_STATE.ERROR)
                    FirebaseCrashlytics.getInstance().setCustomKey("LoginViewModel", "login(${id.value}) = $it")
                    FirebaseCrashlytics.getInstance().recordException(it)
                })
        )
    }

    fun setupLogin() {
        if (Pref.loginKey.isNullOrEmpty()) {
            login.postValue(false)
            _info.postValue("해커스 MP3PLAYER에\n오신 것을 환영합니다.")
        } else {
            login.postValue(true)
            // The AM/PM marker comes from the default locale, so both the English and Korean
            // afternoon markers are checked. At 15:00 this gives "PM" in an English locale, which
            // picks the afternoon greeting.
            if (SimpleDateFormat("a").format(Calendar.getInstance().time) == "PM" ||
                SimpleDateFormat("a").format(Calendar.getInstance().time) == "오후" ) {
                _info.postValue("나른한 오후에도,\n열공하는 당신을 응원합니다.")
            } else {
                _info.postValue("오늘 하루도\n열심히 공부합시다!")
            }
            _name.postValue(Pref.loginName + " 님")
        }
    }

    fun getName(): LiveData<String> = _name
    fun getInfo(): LiveData<String> = _info

    /**
     * Ignores modelClass and always builds a new LoginViewModel, so it is only correct when this
     * class is requested.
     */
    class Factory : ViewModelProvider.NewInstanceFactory() {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel?> create(modelClass: Class<T>): T {
            return LoginViewModel() as T
        }

    }
}
