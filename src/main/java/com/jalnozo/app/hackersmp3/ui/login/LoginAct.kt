/*
 * Hosts the login screen: it binds LoginViewModel to the layout and turns the view model's
 * LiveData events into dialogs, a browser launch or finishing the activity. subscribeUi wires five
 * observers, and setupListener wires the two clear buttons. Confirming a msg dialog fires success,
 * whose observer sets RESULT_OK and finishes. The caller therefore learns of a successful login
 * only after the user dismisses that dialog.
 */
package com.jalnozo.app.hackersmp3.ui.login

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.jalnozo.app.hackersmp3.R
import com.jalnozo.app.hackersmp3.databinding.ActLoginBinding
import com.jalnozo.app.hackersmp3.ui.common.CommonDialog
import com.jalnozo.app.hackersmp3.ui.common.CommonDialog.Clicks
import com.jalnozo.app.hackersmp3.ui.common.CommonDialog.DialogData
import com.jalnozo.app.hackersmp3.util.BaseBindingAct
import com.jalnozo.app.hackersmp3.util.InjectorUtils

class LoginAct : BaseBindingAct<ActLoginBinding>() {
    override fun getLayoutId(): Int = layoutId

    private val layoutId = R.layout.act_login

    lateinit var loginViewModel: LoginViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val loginViewModelFactory = InjectorUtils.provideLoginViewModel()
        loginViewModel = ViewModelProvider(this, loginViewModelFactory)
            .get(LoginViewModel::class.java)
        viewDataBinding.loginVm = loginViewModel
        subscribeUi()
        setupListener()
    }

    private fun subscribeUi() {
        // Shows an informational dialog whose confirm button only dismisses it; the activity stays
        // open.
        loginViewModel.message.observe(this, Observer<DialogData> { data: DialogData ->
            val dialog = CommonDialog.newInstance(data, false)
            dialog.setDialogClicks(object : Clicks {
                override fun positiveClick() {
                    dialog.dismiss()
                }
                override fun negativeClick() {}
            })
            dialog.show(supportFragmentManager, null)
        })

        // Confirming this dialog calls success before dismissing, which leads through the success
        // observer to setting the result and closing the activity.
        loginViewModel.msg.observe(this, { data ->
            val dialog = CommonDialog.newInstance(data, false)
            dialog.setDialogClicks(object : Clicks {
                override fun positiveClick() {
                    loginViewModel.success.call()
                    dialog.dismiss()
                }
                override fun negativeClick() {}
            })
            dialog.show(supportFragmentManager,null)
        })

        // Offers conversion to the integrated account. Confirming opens the login page with
        // ACTION_VIEW, started from the dialog fragment, and cancelling just dismisses.
        loginViewModel.integrateEvent.observe(this, Observer {
            val dialog = CommonDialog.newInstance(DialogData("고객님은 통합회원 전환 대상입니다. 통합회원 전환 버튼을 누르시면 통합회원 로그인 화면으로 이동합니다. 해당화면에서 통합회원으로 전환이 가능합니다.", "통합회원 전환", "취소"), false)
            dialog.setDialogClicks(object : Clicks {
                override fun positiveClick() {
                    dialog.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://member.example/login?service_id=3090")))
                    dialog.dismiss()
                }
                override fun negativeClick() {
                    dialog.dismiss()
                }
            })
            dialog.show(supportFragmentManager,null)
        })

        // Finishes without setting a result, so the caller receives Android's default
        // RESULT_CANCELED.
        loginViewModel.backEvent.observe(this, { finish() })
        loginViewModel.success.observe(this, {
            setResult(Activity.RESULT_OK)
            finish()
        })
    }

    private fun setupListener() {
        viewDataBinding.emptyIdIv.setOnClickListener {
            // Clears both the text field and the view model's value, so the two agree right away.
            viewDataBinding.idEdit.setText(null)
            loginViewModel.id.value = ""
        }

        viewDataBinding.emptyPwIv.setOnClickListener {
            viewDataBinding.pwEdit.setText(null)
            loginViewModel.pw.value = ""
        }

    }
}
