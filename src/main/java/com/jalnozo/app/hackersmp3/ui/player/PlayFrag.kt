/*
 * Hosts either the player screen or the playlist screen as a child fragment in subFrame, chosen by
 * the boolean passed to newInstance, and clears the activity binding's isPlayer flag when its view
 * is destroyed.
 */
package com.jalnozo.app.hackersmp3.ui.player

import android.os.Bundle
import android.view.View

import com.jalnozo.app.hackersmp3.R
import com.jalnozo.app.hackersmp3.ui.main.MainAct
import com.jalnozo.app.hackersmp3.util.replaceFragmentInFragment
import com.jalnozo.app.hackersmp3.util.BaseFrag

class PlayFrag : BaseFrag() {
    override var layoutId: Int = R.layout.frag_play
    /**
     * Defaults to true, which shows PlayerFrag, when no arguments are set.
     */
    private var state = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        arguments?.let {
            state = it.getBoolean(STATE)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Skipped on restore, so the child fragment that the fragment manager brings back is not
        // replaced.
        if (savedInstanceState == null) {
            changeFragment(state)
        }
    }

    /**
     * Assumes the host activity is MainAct; with any other host the cast throws.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        (activity as MainAct).viewDataBinding.isPlayer = false
    }

    private fun changeFragment(state: Boolean) {
        if (state) {
            replaceFragmentInFragment(
                PlayerFrag.newInstance(),
                R.id.subFrame
            )
        } else {
            replaceFragmentInFragment(
                PlayListFrag.newInstance(),
                R.id.subFrame
            )
        }
    }

    companion object {
        const val STATE = "state"

        fun newInstance(state: Boolean): PlayFrag {
            val bundle = Bundle()
            bundle.putBoolean(STATE, state)
            return PlayFrag().apply {
                arguments = bundle
            }
        }
    }
}
