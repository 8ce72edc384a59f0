/*
 * Encrypts and decrypts strings with AES in CBC mode, carrying the cipher text as Base64 text.
 * Both directions derive the key the same way from a caller string, such as the value of
 * getPackageKey. A string therefore decrypts only with the key string it was encrypted with.
 */
package com.jalnozo.app.hackersmp3.util

import android.content.Context
import android.util.Base64
import java.nio.charset.Charset
import java.security.Key
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

object CryptoUtil {

    private fun getSecretKey(key: String): Key {
        // The key is fit into 32 bytes for AES-256: longer input is cut at 32 bytes and shorter
        // input fills only the front, so a 20-byte key leaves the last 12 bytes zero.
        val secretBytes = ByteArray(32)
        val rawKeyBytes = key.toByteArray(charset("UTF-8"))
        val bytesToCopy = if (rawKeyBytes.size > secretBytes.size) secretBytes.size else rawKeyBytes.size

        System.arraycopy(rawKeyBytes, 0, secretBytes, 0, bytesToCopy)

        return SecretKeySpec(secretBytes, "AES")
    }

    fun encodeAES256(key: String, str: String): String {
        val secretKey = getSecretKey(key)                                       //키 병합

        val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")           //암호화할 cipher 생성
        cipher.init(Cipher.ENCRYPT_MODE, secretKey, IvParameterSpec(ByteArray(16))) //암호화모드, 키, 16개의 빈 배열로 초기화

        val cipheredBytes = cipher.doFinal(str.toByteArray(charset("UTF-8"))) //암호화 하기

        return encodeBase64(cipheredBytes)                                          //암호화 결과를 Base64로 표현
    }

    fun decodeAES256(key: String, str: String): String {
        val secretKey = getSecretKey(key)                                       //키 병합

        val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")           //복호화할 cipher 생성
        cipher.init(Cipher.DECRYPT_MODE, secretKey, IvParameterSpec(ByteArray(16))) //복호화모드, 키, 16개의 빈 배열로 초기화

        val securedBytes = decodeBase64(str)                                        //암호화 된 내용을 decode
        return if (securedBytes.isNotEmpty())
                   // Empty Base64 input returns an empty string without calling doFinal; malformed
                   // Base64 throws from Base64.decode before this point.
                   String(cipher.doFinal(securedBytes), charset("UTF-8"))     //복호화 결과를 String으로 돌려줌
               else ""
    }

    private fun encodeBase64(byteArray: ByteArray): String {
        // DEFAULT mode wraps long output with line breaks and ends it with a newline.
        return Base64.encodeToString(byteArray, Base64.DEFAULT) ?: ""
    }

    private fun decodeBase64(str: String): ByteArray {
        return Base64.decode(str, Base64.DEFAULT) ?: byteArrayOf()
    }

    fun getPackageKey(context: Context): String {
        // The name is capped at 32 characters to match the 32-byte key buffer in getSecretKey.
        return if(context.packageName.length > 32) context.packageName.substring(0,32)
               else context.packageName
    }
}
