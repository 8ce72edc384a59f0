package com.jalnozo.app.hackersmp3.data.source.remote

/**
 * Version check response (ApiService.checkVersion). No caller reads a field of it, so it maps
 * none; Gson skips the keys the server sends.
 */
class UpdateResponse
