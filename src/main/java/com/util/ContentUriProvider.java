package com.util;

import android.support.v4.content.FileProvider;

/**
 * The app's FileProvider (authority com.pritavo.topandrothinkers.provider): it hands saved
 * pictures to other screens and apps as content URIs.
 */
public class ContentUriProvider extends FileProvider {
}
