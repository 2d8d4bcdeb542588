/*
 * Extends the support FileProvider unchanged, inheriting all its content-URI file-sharing
 * behavior.
 */
package com.student.jiaoyuxue;

import android.support.v4.content.FileProvider;

public class MyFileProvider extends FileProvider {
}
