/*
 * Persists the app's settings, login details and last playback position in the default
 * SharedPreferences, exposing each as a property of this singleton. Every accessor goes through
 * the private generic get and set pair, which picks the typed SharedPreferences call from the
 * value's runtime type or the reified type parameter. Login identifiers pass through setEncrypted
 * and decrypted, which wrap the values with CryptoUtil's AES-256 helpers using the package key.
 * The secure flag decides whether reads decrypt.
 */
package com.jalnozo.app.hackersmp3.data.source.preference

import android.content.SharedPreferences
import androidx.preference.PreferenceManager
import com.jalnozo.app.hackersmp3.MpApplication
import com.jalnozo.app.hackersmp3.util.CryptoUtil

object Pref {

    private const val NOTICE_TIME = "notice_time"
    private const val PLAYER_SPEED = "player_speed"
    private const val PLAYER_REPEAT = "player_repeat"
    private const val PLAYER_CURRENT = "player_current"
    private const val PLAYER_TYPE = "player_type"
    private const val PLAYER_DURATION = "PLAYER_DURATION"
    private const val PLAYER_MAX_DURATION = "PLAYER_MAX_DURAITON"

    private const val LOGIN_IDX = "login_idx"
    private const val BEFORE_ID = "before_id"
    private const val LOGIN_AUTO = "login_auto"
    private const val LOGIN_KEY = "login_key"
    private const val LOGIN_ID = "login_id"
    private const val LOGIN_NAME = "login_name"
    private const val LOGIN_MAIL = "login_mail"

    private const val PREF_SECURE = "PREF_SECURE"
    private const val LOCK_SCREEN = "lock_screen"
    private const val SCREEN_KEEP = "screen_keep"
    private const val CONTINUE_PLAY = "continue_play"
    private const val SKIP_TYPE1 = "skip_type1"
    private const val SKIP_TYPE2 = "skip_type2"

    private const val COACH = "coach_"

    private const val PREF_ACCESS = "PREF_ACCESS"
    private const val PREF_CONFIRMATION_PUSH = "PREF_CONFIRMATION_PUSH_NEW"
    private const val PREF_PUSH = "PREF_PUSH"
    private const val PREF_PUSH_AD = "PREF_PUSH_AD"
    private const val PREF_NIGHT_PUSH_AD = "PREF_NIGHT_PUSH_AD"


    /**
     * Resolved once, the first time Pref is touched, so the application context must already be
     * available by then.
     */
    private val preference: SharedPreferences = PreferenceManager.getDefaultSharedPreferences(MpApplication.applicationContext())

    /**
     * The type is inferred from the default, so this is an Int that reads 0 when nothing is saved.
     */
    var noticeTime
        get() = get(NOTICE_TIME, 0)
        set(value) = set(NOTICE_TIME, value)

    /**
     * Written through setEncrypted and read through decrypted, so what lies in the store depends
     * on the encryption and the secure flag.
     */
    var loginIdx: String
        get() = decrypted(LOGIN_IDX)
        set(value) = setEncrypted(LOGIN_IDX, value)

    var beforeId: String
        get() = decrypted(BEFORE_ID)
        set(value) = setEncrypted(BEFORE_ID, value)

    /**
     * With T inferred as Int, a missing key makes getInt return the supplied 10 rather than the
     * generic -1 fallback.
     */
    var playerSpeed: Int
        get() = get(PLAYER_SPEED, 10)
        set(value) = set(PLAYER_SPEED, value)

    var playerRepeat: Int
        get() = get(PLAYER_REPEAT, 2)
        set(value) = set(PLAYER_REPEAT, value)

    /**
     * Returns 0 for the position and 1 for the maximum when nothing has been saved.
     */
    val currentProgress : Pair<Long, Long> get() {
        return Pair(get(PLAYER_DURATION, 0L), get(PLAYER_MAX_DURATION, 1L))
    }

    val currentData : Pair<String, String> get() {
        return Pair(get(PLAYER_CURRENT, ""), get(PLAYER_TYPE, ""))
    }

    /**
     * Each set call opens and applies its own editor, so these four values are written as separate
     * edits, not one batch.
     */
    fun setCurrentData(no: String, type: String, duration: Long, maxDuration: Long) {
        set(PLAYER_CURRENT, no)
        set(PLAYER_TYPE, type)

        set(PLAYER_DURATION, duration)
        set(PLAYER_MAX_DURATION, maxDuration)
    }

    var loginAuto
        get() = get(LOGIN_AUTO, false)
        set(value) = set(LOGIN_AUTO, value)

    /**
     * Unlike the other login fields, this key is stored as plain text.
     */
    var loginKey
        get() = get(LOGIN_KEY, "")
        set(value) = set(LOGIN_KEY, value)

    var loginId
        get() = decrypted(LOGIN_ID)
        set(value) = setEncrypted(LOGIN_ID, value)

    var loginName
        get() = decrypted(LOGIN_NAME)
        set(value) = setEncrypted(LOGIN_NAME, value)

    var loginMail
        get() = decrypted(LOGIN_MAIL)
        set(value) = setEncrypted(LOGIN_MAIL, value)

    var secure
        get() = get(PREF_SECURE, false)
        set(value) = set(PREF_SECURE, value)

    var lockScreen
        get() = get(LOCK_SCREEN, true)
        set(value) = set(LOCK_SCREEN, value)

    var screenKeep
        get() = get(SCREEN_KEEP, true)
        set(value) = set(SCREEN_KEEP, value)

    var continuePlay
        get() = get(CONTINUE_PLAY, false)
        set(value) = set(CONTINUE_PLAY, value)

    var skipType1
        get() = get(SKIP_TYPE1, 3)
        set(value) = set(SKIP_TYPE1, value)

    var skipType2
        get() = get(SKIP_TYPE2, 5)
        set(value) = set(SKIP_TYPE2, value)

    /**
     * The key is the prefix joined to the type, so type "main" reads the key "coach_main" and
     * gives false until it is set.
     */
    fun getCoachMark(type: String) : Boolean {
        return get("$COACH$type", false)
    }

    fun setCoachMark(type: String, isSkip: Boolean) {
        set("$COACH$type", isSkip)
    }

    var access
        get() = get(PREF_ACCESS, false)
        set(value) = set(PREF_ACCESS, value)

    var confirmationPush : Boolean
        get() = get(PREF_CONFIRMATION_PUSH, false)
        set(value) = set(PREF_CONFIRMATION_PUSH, value)

    var push : Boolean
        get() = get(PREF_PUSH, false)
        set(value) = set(PREF_PUSH, value)

    var pushAD : Boolean
        get() = get(PREF_PUSH_AD, false)
        set(value) = set(PREF_PUSH_AD, value)

    var nightPushAD : Boolean
        get() = get(PREF_NIGHT_PUSH_AD, false)
        set(value) = set(PREF_NIGHT_PUSH_AD, value)


    // Stored values are only decrypted while secure mode is on
    private fun decrypted(key: String): String {
        // A null result from decodeAES256 is turned into an empty string, so callers never receive
        // null.
        return if (secure) {
            CryptoUtil.decodeAES256(CryptoUtil.getPackageKey(MpApplication.applicationContext()), get(key, "")) ?: ""
        } else {
            get(key, "")
        }
    }

    private fun setEncrypted(key: String, value: String) {
        // An empty value is stored as-is without encrypting, which keeps a cleared field empty in
        // the store.
        if(value.isEmpty()) {
            set(key, "")
        }else {
            set(key, CryptoUtil.encodeAES256(CryptoUtil.getPackageKey(MpApplication.applicationContext()), value))
        }
    }

    /**
     * A null value goes to putString, which SharedPreferences treats as removing the key. apply
     * updates memory at once and writes to disk in the background. Unsupported types throw.
     */
    private fun set(key: String, value: Any?) {
        when (value) {
            null, is String -> preference.edit().putString(key, value as String?).apply()
            is Int -> preference.edit().putInt(key, value).apply()
            is Boolean -> preference.edit().putBoolean(key, value).apply()
            is Float -> preference.edit().putFloat(key, value).apply()
            is Long -> preference.edit().putLong(key, value).apply()
            else -> throw UnsupportedOperationException("Not yet implemented")
        }
    }

    /**
     * Dispatches on the reified T, so the caller's declared or inferred type picks the getter. A
     * missing or wrongly typed default falls back to -1, false or null.
     */
    private inline fun <reified T> get(key: String, default: T? = null): T {
        return when (T::class) {
            String::class -> preference.getString(key, default as? String) as T
            Int::class -> preference.getInt(key, (default as? Int) ?: -1) as T
            Boolean::class -> preference.getBoolean(key, (default as? Boolean) ?: false) as T
            Float::class -> preference.getFloat(key, (default as? Float) ?: -1f) as T
            Long::class -> preference.getLong(key, (default as? Long) ?: -1L) as T
            else -> throw UnsupportedOperationException("Not yet implemented")
        }
    }
}
