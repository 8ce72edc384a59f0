/*
 * Holds the playback speed as an integer step from 0 to 30, seeded from Pref.playerSpeed, and
 * keeps a display string in step with it. The increment and decrement methods each move one step
 * and refresh both LiveData values together.
 */
package com.jalnozo.app.hackersmp3.ui.player

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.jalnozo.app.hackersmp3.data.source.preference.Pref
import com.jalnozo.app.hackersmp3.util.DisposableViewModel
import java.math.BigDecimal

class SpeedViewModel : DisposableViewModel() {
    var saveSpeed = Pref.playerSpeed

    val speed = MutableLiveData<Int>().apply {
        value = Pref.playerSpeed
    }

    val speedText = MutableLiveData<String>().apply {
        value = convertFloatToString(Pref.playerSpeed)
    }


    class Factory : ViewModelProvider.NewInstanceFactory() {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return SpeedViewModel() as T
        }
    }

    fun onSpeedInc() {

        // When speed is null the guard passes, but the value stays null and the text becomes
        // empty.
        if ((speed.value?.plus(1) ?: 30) <= 30) {
            speed.value = speed.value?.plus(1)
            speedText.value = convertFloatToString(speed.value)

        }
    }

    fun onSpeedDec() {
        if ((speed.value?.minus(1) ?: 0) >= 0) {
            speed.value = speed.value?.minus(1)
            speedText.value = convertFloatToString(speed.value)
        }
    }


    /**
     * Maps a step to 0.5 + step × 0.05 using decimals built from strings, so no binary-float error
     * appears. Step 10 gives "1.00X", 0 gives "0.50X" and 30 gives "2.00X".
     */
    fun convertFloatToString(value: Int?): String {
        if (value == null) return ""
        return "${BigDecimal.valueOf(value.toLong()).multiply(BigDecimal(0.05.toString()))
            .add(BigDecimal(0.5.toString()))}X"
    }


}
