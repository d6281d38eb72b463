package com.taldavel.partner.network;

import okhttp3.HttpUrl;

/**
 * The one setting that points the app's backend URLs at another server: the system property
 * partner.backend (such as http://127.0.0.1:8080). Each URL keeps its path; unset, the URLs stay
 * as the code names them.
 */
public final class BackendUrl {

    public static final String SETTING = "partner.backend";

    private BackendUrl() {
    }

    public static String of(String url) {
        String backend = System.getProperty(SETTING);
        HttpUrl target = backend == null ? null : HttpUrl.parse(backend);
        HttpUrl parsed = HttpUrl.parse(url);
        if (target == null || parsed == null) {
            return url;
        }
        return parsed.newBuilder().scheme(target.scheme()).host(target.host()).port(target.port())
                .build().toString();
    }
}
