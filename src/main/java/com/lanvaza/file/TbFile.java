/*
 * Abstracts an uploadable item: stream, size, name, MIME type, extension, plus openable and
 * prepared state with an observable readiness signal.
 */
package com.lanvaza.file;

import java.io.FileNotFoundException;
import java.io.InputStream;

import rx.Observable;

public interface TbFile {
    InputStream openStream() throws FileNotFoundException;

    long length();

    String getName();

    String getMimeType();

    String getExtension();

    boolean isOpenable();

    boolean isPrepared();

    Observable<Boolean> checkingPrepare();
}
