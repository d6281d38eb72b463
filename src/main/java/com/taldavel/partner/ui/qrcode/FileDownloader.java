package com.taldavel.partner.ui.qrcode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Downloads a URL into a file. It blocks while it reads, so callers run it off the main thread.
 */
public class FileDownloader {

    private static final int BUFFER_SIZE = 1024 * 1024;

    /**
     * Writes the body of fileUrl into file, replacing what the file held.
     */
    public static void downloadFile(String fileUrl, File file) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(fileUrl).openConnection();
        try (InputStream inputStream = connection.getInputStream();
             FileOutputStream fileOutputStream = new FileOutputStream(file)) {
            byte[] buffer = new byte[BUFFER_SIZE];
            int length;
            while ((length = inputStream.read(buffer)) > 0) {
                fileOutputStream.write(buffer, 0, length);
            }
        } finally {
            connection.disconnect();
        }
    }
}
