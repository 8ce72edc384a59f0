/*
 * Checks the form, then sends it in one coroutine tied to the activity's lifecycle. While it runs,
 * the progress bar shows and the send button is disabled. The wantTo call carries the form fields
 * along with the app version, OS release, device model and screen size. A failed upload stops
 * before wantTo, and its reply is shown instead. The result appears in a non-cancelable alert
 * whose OK closes the screen only on success.
 */
package com.jalnozo.app.common.ui.want

import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.EditText
import android.widget.ProgressBar
import android.widget.Spinner
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import com.jalnozo.app.common.ApiService
import com.jalnozo.app.common.R
import com.jalnozo.app.common.data.AddrConstrants
import com.jalnozo.app.common.data.model.Response
import com.jalnozo.app.common.data.model.WantToModel
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * CS inquiry: a form of the fields ApiService.wantTo sends. Name, e-mail, title and content are
 * required; an attached image is uploaded first and its file_uid sent with the inquiry.
 */
class WantToAct : AppCompatActivity() {

    /**
     * The last image picked; null means no attachment. Picking again replaces it, and cancelling
     * the picker keeps the earlier one.
     */
    private var fileUri: Uri? = null

    /**
     * Registered as a property initializer because the result API requires registration before the
     * activity starts.
     */
    private val pickImage = registerForActivityResult(ActivityResultContracts.GetContent()) { uri ->
        if (uri != null) {
            fileUri = uri
            findViewById<TextView>(R.id.common_want_file).text = uri.lastPathSegment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.common_act_want)
        findViewById<TextView>(R.id.common_header_title).setText(R.string.common_want_title)
        findViewById<Button>(R.id.common_header_back).setOnClickListener { finish() }
        findViewById<Spinner>(R.id.common_want_type).adapter = ArrayAdapter(this,
            android.R.layout.simple_spinner_dropdown_item, resources.getStringArray(R.array.common_want_types))
        findViewById<Button>(R.id.common_want_attach).setOnClickListener { pickImage.launch("image/*") }
        findViewById<Button>(R.id.common_want_send).setOnClickListener { send() }
    }

    /**
     * Trimmed, so a field holding only spaces counts as empty in send.
     */
    private fun text(id: Int): String = findViewById<EditText>(id).text.toString().trim()

    private fun send() {
        val required = listOf(
            R.id.common_want_name to R.string.common_want_name,
            R.id.common_want_email to R.string.common_want_email,
            R.id.common_want_subject to R.string.common_want_subject,
            R.id.common_want_content to R.string.common_want_content
        )
        // Checked in list order, so only the first empty field gets the toast and focus. Tel and
        // lecture are sent but are not required.
        for ((id, label) in required) {
            if (text(id).isEmpty()) {
                Toast.makeText(this, getString(R.string.common_want_empty, getString(label)), Toast.LENGTH_SHORT).show()
                findViewById<EditText>(id).requestFocus()
                return
            }
        }
        val progress = findViewById<ProgressBar>(R.id.common_want_progress)
        val sendBtn = findViewById<Button>(R.id.common_want_send)
        progress.isVisible = true
        sendBtn.isEnabled = false
        // The fields are read again inside the coroutine, so what wantTo sends is the form as it
        // stands after any upload has finished.
        lifecycleScope.launch {
            val result = try {
                val api = ApiService.create(true)
                val uri = fileUri
                val upload: WantToModel.Response? = if (uri == null) null else {
                    // The whole file is read into memory on the IO dispatcher, then posted as the
                    // "file" part.
                    val bytes = withContext(Dispatchers.IO) {
                        contentResolver.openInputStream(uri)!!.use { it.readBytes() }
                    }
                    // The content type comes from the resolver and falls back to image/jpeg; the
                    // part's file name falls back to "image".
                    val type = contentResolver.getType(uri) ?: "image/jpeg"
                    api.wantToFileUpload(listOf(MultipartBody.Part.createFormData("file",
                        uri.lastPathSegment ?: "image", bytes.toRequestBody(type.toMediaTypeOrNull()))))
                }
                // A non-"200" upload reply becomes the result and wantTo is skipped. With no
                // attachment, upload is null and wantTo runs with an empty file uid.
                if (upload != null && upload.code != Response.SUCCESS) upload
                else {
                    val metrics = resources.displayMetrics
                    // The type is sent 1-based, so the first spinner entry sends 1. The screen
                    // size is sent as width x height in pixels, for example "1080x2340".
                    api.wantTo(
                        text(R.id.common_want_name), text(R.id.common_want_email), text(R.id.common_want_tel),
                        text(R.id.common_want_subject), text(R.id.common_want_content),
                        findViewById<Spinner>(R.id.common_want_type).selectedItemPosition + 1,
                        AddrConstrants.APP_CODE,
                        packageManager.getPackageInfo(packageName, 0).versionName ?: "",
                        "android", Build.VERSION.RELEASE, Build.MODEL,
                        "${metrics.widthPixels}x${metrics.heightPixels}",
                        upload?.fileUid ?: "", text(R.id.common_want_lecture), "", ""
                    )
                }
            } catch (e: Exception) {
                // Cancellation is rethrown, so leaving the screen stops the send without an alert;
                // any other failure becomes a null result.
                if (e is CancellationException) throw e
                null
            }
            progress.isVisible = false
            sendBtn.isEnabled = true
            // A null result, from an exception, counts as failure.
            val success = result?.code == Response.SUCCESS
            // The server's message is shown when there is one; otherwise a stock sent or failed
            // string, chosen by success.
            AlertDialog.Builder(this@WantToAct)
                .setMessage(if (result?.message.isNullOrEmpty()) getString(if (success) R.string.common_want_sent else R.string.common_want_failed)
                            else result?.message)
                .setCancelable(false)
                .setPositiveButton(R.string.common_ok) { _, _ -> if (success) finish() }
                .show()
        }
    }
}
