package com.welrenia.kaprukamobile

import android.app.Application
import dagger.hilt.android.HiltAndroidApp

/**
 * custom application class, annotate with @HiltAndroidApp, to trigger Hilt code generation
 * this class contains the application-level dependencies. These dependencies are used within application
 *this class will trigger the generation of Hilt's code base that includes a base class for the application that serves as the application-level dependencies
 *  container
 * */
@HiltAndroidApp(Application::class)
class CustomApp : Hilt_CustomApp()
