/*
 * Receives the Uri chosen in a file picker and copies that file into the app's external NOVEL
 * directory, named after its display name with ".txt" removed. It then stores the name and the
 * copied file in the fragment's view model and shows the name in tvFileName. The call ends with
 * nothing changed on a null Uri, a missing context or stream, or a name that resolves outside the
 * directory. Exceptions are caught and dropped.
 */
package com.ixneren.freenovelreader.module.reader.home_page.tab2;

import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;
import android.widget.TextView;

import androidx.activity.result.ActivityResultCallback;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;


public final class NovelFileImportCallback implements ActivityResultCallback<Uri> {

    public NovelFileImportCallback(ReaderInputFragment fragment) {
        this.fragment = fragment;
    }

    public final ReaderInputFragment fragment;

    @Override
    public final void onActivityResult(Uri uri) {
        if (uri != null) {
            ReaderInputFragment fragment = this.fragment;
            try {
                String query = ReaderInputFragment.queryDisplayName(fragment, uri);
                String fileName = null;
                // replace removes every occurrence, not just a suffix: "a.txt" gives "a", and
                // "x.txt.txt" also gives "x".
                if (query != null) {
                    fileName = query.replace(".txt", "");
                }

                ContentResolver contentResolver = null;
                Context context = fragment.getContext();
                if (context != null) {
                    contentResolver = context.getContentResolver();
                }

                InputStream openInputStream = null;
                if (contentResolver != null) {
                    openInputStream = contentResolver.openInputStream(uri);
                }
                if (openInputStream != null) {
                    File novelDir = fragment.requireActivity().getExternalFilesDir("NOVEL");
                    // When no display name was found, String.valueOf turns the null into the file
                    // name "null".
                    File contentFile = new File(novelDir, String.valueOf(fileName));
                    // Rejects names such as "../x" whose canonical path leaves the directory. The
                    // stream is closed and nothing is written or shown.
                    if (!isInsideDirectory(novelDir, contentFile)) {
                        openInputStream.close();
                        return;
                    }
                    OutputStream fileOutputStream = new FileOutputStream(contentFile);
                    byte[] bArr = new byte[1024];
                    while (true) {
                        int iRead = openInputStream.read(bArr);
                        // read returns -1 at the end of the stream, which ends the copy.
                        if (iRead <= 0) {
                            break;
                        }
                        fileOutputStream.write(bArr, 0, iRead);
                    }
                    fileOutputStream.flush();
                    fileOutputStream.close();
                    openInputStream.close();
                    fragment.getViewModel().getInputText().setValue(fileName);
                    fragment.getViewModel().getBookName().setValue(fileName);
                    fragment.getViewModel().getSelectedFile().setValue(contentFile);
                    TextView textView = fragment.getBinding().tvFileName;
                    textView.setText("已导入：" + fileName + ".txt");
                }
            } catch (Exception exc) {
                // Import failures are ignored.
            }
        }
    }

    /**
     * Compares canonical paths, with a separator added to the end of the base path. So "/d/NOVEL"
     * accepts "/d/NOVEL/a" but not "/d/NOVELX/a". A null directory falls back to the current
     * working directory.
     */
    private static boolean isInsideDirectory(File directory, File file) throws IOException {
        String base = (directory != null ? directory : new File("")).getCanonicalPath();
        String prefix = base.endsWith(File.separator) ? base : base + File.separator;
        return file.getCanonicalPath().startsWith(prefix);
    }
}
