package com.jalnozo.app.hackersmp3.ui.main

/**
 * Gives a new NaviMenuAdapter on each invoke, used as a plain function.
 */
private object NaviMenuAdapterProvider : () -> NaviMenuAdapter {
    override fun invoke(): NaviMenuAdapter {
        return NaviMenuAdapter()
    }

}
