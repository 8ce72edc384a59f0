/*
 * Builds an allow list once, at construction, by reading the XML resource and storing, for each
 * package, the lowercase hex SHA-256 values it accepts. isKnownCaller then compares the caller's
 * single signing certificate hash against that list and against the platform package's hash. Both
 * tag forms end up as the same 64-character hex, so a base64 certificate and a hash of it match
 * alike.
 */
package com.jalnozo.app.hackersmp3.uamp.media

import android.content.Context
import android.content.pm.PackageManager
import android.content.res.XmlResourceParser
import android.os.Process
import android.util.Base64
import androidx.annotation.XmlRes
import org.xmlpull.v1.XmlPullParser
import java.security.MessageDigest

/**
 * Decides which packages may connect to MusicService: this app, the system, and the callers
 * listed in the given XML (<signing_certificate package>base64 cert</signing_certificate> or
 * <signature package><key>sha256</key></signature>).
 */
class PackageValidator(context: Context, @XmlRes xmlResId: Int) {
    private val packageManager = context.packageManager

    // package -> SHA-256 (hex) of its allowed signing certificates
    private val knownCallers = mutableMapOf<String, MutableSet<String>>()
    /**
     * This is set right after packageManager, which getSignature needs. It is null when the
     * platform package has no single signature.
     */
    private val platformSignature = getSignature("android")

    init {
        val parser = context.resources.getXml(xmlResId)
        var event = parser.next()
        while (event != XmlPullParser.END_DOCUMENT) {
            if (event == XmlPullParser.START_TAG) {
                when (parser.name) {
                    "signing_certificate" -> {
                        val pkg = parser.getAttributeValue(null, "package")
                        // Whitespace is stripped before decoding because the certificate text in
                        // the XML can wrap across lines.
                        val cert = Base64.decode(parser.nextText().replace(WHITESPACE, ""), Base64.DEFAULT)
                        knownCallers.getOrPut(pkg) { mutableSetOf() }.add(sha256(cert))
                    }
                    "signature" -> readKeys(parser, parser.getAttributeValue(null, "package"))
                }
            }
            event = parser.next()
        }
        parser.close()
    }

    private fun readKeys(parser: XmlResourceParser, pkg: String) {
        var event = parser.next()
        // Reads until the closing signature tag. nextText leaves the parser on each key's end tag,
        // so the loop goes on from there.
        while (!(event == XmlPullParser.END_TAG && parser.name == "signature")) {
            if (event == XmlPullParser.START_TAG && parser.name == "key") {
                // Example: "AB:CD ef" becomes "abcdef", the same form sha256 produces.
                val key = parser.nextText().replace(WHITESPACE, "").replace(":", "").lowercase()
                knownCallers.getOrPut(pkg) { mutableSetOf() }.add(key)
            }
            event = parser.next()
        }
    }

    fun isKnownCaller(callingPackage: String, callingUid: Int): Boolean {
        if (callingUid == Process.myUid() || callingUid == Process.SYSTEM_UID) return true
        // A null here, from an unknown package or one without exactly one signature, rejects the
        // caller.
        val signature = getSignature(callingPackage) ?: return false
        return signature == platformSignature || knownCallers[callingPackage]?.contains(signature) == true
    }

    @Suppress("DEPRECATION")
    private fun getSignature(packageName: String): String? = try {
        packageManager.getPackageInfo(packageName, PackageManager.GET_SIGNATURES)
            .signatures?.singleOrNull()?.let { sha256(it.toByteArray()) }
    } catch (e: PackageManager.NameNotFoundException) {
        null
    }

    /**
     * Each byte prints as two hex digits, and a negative byte such as -1 formats as ff, so 32
     * bytes give 64 characters.
     */
    private fun sha256(bytes: ByteArray): String =
        MessageDigest.getInstance("SHA-256").digest(bytes).joinToString("") { "%02x".format(it) }

    private companion object {
        val WHITESPACE = "\\s".toRegex()
    }
}
