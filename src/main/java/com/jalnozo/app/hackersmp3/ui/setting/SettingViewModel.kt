/*
 * Holds settings state as LiveData seeded from Pref, wraps the screen-keep and continue-play
 * values in CheckedWatcher objects, and supplies a Factory for ViewModelProvider.
 */
package com.jalnozo.app.hackersmp3.ui.setting

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.jalnozo.app.hackersmp3.data.source.preference.Pref
import com.jalnozo.app.hackersmp3.util.DisposableViewModel
import com.jalnozo.app.hackersmp3.util.ui.CheckedWatcher

class SettingViewModel : DisposableViewModel() {

    val _screenKeep = MutableLiveData<Boolean>()
    val _continuePlay = MutableLiveData<Boolean>()
    val _skip1 = MutableLiveData<String>()
    /**
     * Each watcher is built around its matching LiveData, and clear() releases both.
     */
    val screenKeepWatcher = CheckedWatcher(_screenKeep)
    val continuePlayWatcher = CheckedWatcher(_continuePlay)

    //시스템의 볼륨을 저장.
    var systemVolume: Int = 0
        private set

    /**
     * postValue hands the values over asynchronously, so observers receive the Pref values as they
     * stood when this object was built.
     */
    init {
        _skip1.postValue(Pref.skipType1.toString())
        _screenKeep.postValue(Pref.screenKeep)
        _continuePlay.postValue(Pref.continuePlay)
    }

    fun clear() {
        screenKeepWatcher.clear()
        continuePlayWatcher.clear()
    }

    /**
     * Factory for SettingViewModel.
     */
    class Factory : ViewModelProvider.NewInstanceFactory() {

        /**
         * The cast is unchecked: a SettingViewModel is returned whatever modelClass is requested.
         */
        @Suppress("unchecked_cast")
        override fun <T : ViewModel?> create(modelClass: Class<T>): T {
            return SettingViewModel() as T
        }
    }
}
