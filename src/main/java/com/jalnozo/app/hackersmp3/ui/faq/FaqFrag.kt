/*
 * Shows a FAQ page in a web view under a header driven by HeaderViewModel. The position set by
 * newInstance decides whether a category filter is added to the loaded address. Links the page
 * starts open in StartBrowserAct, and a back event from the header pops the activity's fragment
 * back stack.
 */
package com.jalnozo.app.hackersmp3.ui.faq

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.jalnozo.app.common.data.AddrConstrants
import com.jalnozo.app.common.ui.web.StartBrowserAct
import com.jalnozo.app.hackersmp3.Mp3Config
import com.jalnozo.app.hackersmp3.R
import com.jalnozo.app.hackersmp3.databinding.FragFaqBinding
import com.jalnozo.app.hackersmp3.util.BaseBindingFrag
import com.jalnozo.app.hackersmp3.util.InjectorUtils

class FaqFrag : BaseBindingFrag<FragFaqBinding>() {

    private lateinit var headerViewModel: HeaderViewModel

    override var layoutId: Int = R.layout.frag_faq

    companion object {

        const val POS = "pos"

        fun newInstance(pos: Int): FaqFrag {
            val frag = FaqFrag()
            val bundle = Bundle()
            bundle.putInt(POS, pos)
            frag.arguments = bundle
            return frag
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The model is created and bound to the layout before setupView writes its title, so the
        // header can show it.
        headerViewModel = ViewModelProvider(this, InjectorUtils.provideHeaderViewModel()).get(HeaderViewModel::class.java)
        viewDataBinding.headerViewModel = headerViewModel
        setupView()
        subscribeUi()
    }

    private fun setupView() {
        headerViewModel.title.value = "FAQ"
        val webview = viewDataBinding.webview
        // The shared FAQ_LIST value is overwritten with the app code, which then becomes the base
        // of the loaded address.
        AddrConstrants.FAQ_LIST = Mp3Config.APP_CODE
        // Position 0 gives no suffix. Any other position, or a fragment created without arguments
        // (null never equals 0), appends the category parameter.
        val categorySeq = if(arguments?.getInt(POS, 0) == 0) ""
        else "&categoryName=사용법"

        webview.apply {
            loadUrl(AddrConstrants.FAQ_LIST + categorySeq)
            // Each address the web view hands to this action opens in StartBrowserAct under the
            // FAQ title.
            setStartAction {
                val intent = Intent(requireActivity(), StartBrowserAct::class.java)
                intent.putExtra(StartBrowserAct.URI_KEY, it.toString())
                intent.putExtra(StartBrowserAct.TITLE_KEY, "FAQ")
                startActivity(intent)
            }
        }
    }

    private fun subscribeUi() {
        headerViewModel.backEvent.observe(viewLifecycleOwner, Observer {
            requireActivity().supportFragmentManager.popBackStack()
        })
    }
}
