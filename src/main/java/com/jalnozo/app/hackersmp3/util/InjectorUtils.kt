/*
 * Builds the ViewModel factories that screens use to get their ViewModels. Each call creates a new
 * factory. Only two factories receive dependencies: the player factory gets a
 * MusicServiceConnection from MusicServiceConnection.getInstance, and the main factory gets a new
 * ContentRepository. The remaining factories take no arguments, so those ViewModels get nothing
 * through this object.
 */
package com.jalnozo.app.hackersmp3.util

import android.content.ComponentName
import com.jalnozo.app.hackersmp3.MpApplication
import com.jalnozo.app.hackersmp3.data.repository.ContentRepository
import com.jalnozo.app.hackersmp3.uamp.common.MusicServiceConnection
import com.jalnozo.app.hackersmp3.uamp.media.MusicService
import com.jalnozo.app.hackersmp3.ui.faq.HeaderViewModel
import com.jalnozo.app.hackersmp3.ui.folder.FolderViewModel
import com.jalnozo.app.hackersmp3.ui.hide.HideViewModel
import com.jalnozo.app.hackersmp3.ui.login.LoginViewModel
import com.jalnozo.app.hackersmp3.ui.main.MainViewModel
import com.jalnozo.app.hackersmp3.ui.migration.MigrationViewModel
import com.jalnozo.app.hackersmp3.ui.player.PlayerViewModel
import com.jalnozo.app.hackersmp3.ui.player.SpeedViewModel

/**
 * Static methods used to inject classes needed for various Activities and Fragments.
 */
object InjectorUtils {

    /**
     * Passes the context from MpApplication and a ComponentName that names MusicService. Whether
     * repeated calls return the same connection depends on getInstance.
     */
    fun provideMusicServiceConnection(): MusicServiceConnection {
        return MusicServiceConnection.getInstance(
            MpApplication.applicationContext(),
            ComponentName(MpApplication.applicationContext(), MusicService::class.java)
        )
    }

    /**
     * Private and creates a fresh repository on every call, so two main factories never share a
     * ContentRepository through this method.
     */
    private fun provideContentRepository(): ContentRepository {
        return ContentRepository()
    }

    /**
     * The player factory is the only one here that receives the music service connection.
     */
    fun providePlayerViewModel(): PlayerViewModel.Factory {
        return PlayerViewModel.Factory(
            provideMusicServiceConnection()
        )
    }

    fun provideLoginViewModel(): LoginViewModel.Factory {
        return LoginViewModel.Factory()
    }

    fun provideMainViewModel(): MainViewModel.Factory {
        return MainViewModel.Factory(provideContentRepository())
    }

    fun provideHideViewModel(): HideViewModel.Factory {
        return HideViewModel.Factory()
    }

    fun provideHeaderViewModel(): HeaderViewModel.Factory {
        return HeaderViewModel.Factory()
    }

    fun provideSpeedViewModel(): SpeedViewModel.Factory {
        return SpeedViewModel.Factory()
    }

    fun provideFolderViewModel(): FolderViewModel.Factory {
        return FolderViewModel.Factory()
    }

    fun provideMigrationViewModel(): MigrationViewModel.Factory {
        return MigrationViewModel.Factory()
    }
}
