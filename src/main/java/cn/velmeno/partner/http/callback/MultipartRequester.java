/*
 * Uploads files as one multipart/form-data POST. The single-file upload wraps its kind and file
 * into one-element arrays and calls the array form, which builds the body with buildMultipart and
 * queues it through NetworkManager.enqueue2. Plain fields are written first as text parts, then
 * one part per file, whose media type comes from NetworkManager.getMimeType.
 */
package cn.velmeno.partner.http.callback;

import android.content.Context;

import com.squareup.okhttp.Headers;
import com.squareup.okhttp.MediaType;
import com.squareup.okhttp.MultipartBuilder;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;

import java.io.File;

public class MultipartRequester {

    final NetworkManager manager;

    public MultipartRequester(NetworkManager manager) { this.manager = manager; }

    public void upload(String requestVerb, String[] kinds,
                       File[] files, RequestParam[] fields, HttpCallback callback, Object tag, Context context)
    {
        // The requestVerb argument becomes the request URL, and files and kinds swap places
        // relative to the upload signature.
        Request request = buildMultipart(requestVerb, files, kinds, fields, tag);
        manager.enqueue2(callback, request, context);
    }

    public void upload(String requestVerb, String kind, File file,
                       RequestParam[] fields, HttpCallback callback, Object tag, Context context)
    {
        upload(requestVerb, new String[]{kind}, new File[]{file}, fields, callback, tag, context);
    }

    private Request buildMultipart(String path, File[] files, String[] kinds,
                                    RequestParam[] fields, Object tag)
    {
        // A null fields array becomes empty, so only file parts are written.
        RequestParam[] params = manager.ensureParams(fields);

        MultipartBuilder builder = new MultipartBuilder()
                .type(MultipartBuilder.FORM);

        // part for non-file fields
        for (RequestParam field : params) {
            Headers h = Headers.of("Content-Disposition",
                    "form-data; name=\"" + field.name + "\"");
            // A null media type leaves this text part without a Content-Type header.
            RequestBody body = RequestBody.create(null, field.value);
            builder.addPart(h, body);
        }

        // part for file fields
        if (files != null) {
            for (int i = 0; i < files.length; i++) {
                File file = files[i];
                String name = file.getName(); // e.g. /a/b/1.png -> 1.png
                RequestBody fb = RequestBody.create(
                        MediaType.parse(manager.getMimeType(name)), file);

                // kinds[i] names the part for files[i], so kinds must be at least as long as
                // files, or this index throws ArrayIndexOutOfBoundsException.
                Headers h = Headers.of("Content-Disposition",
                        "form-data; name=\"" + kinds[i] + "\"; filename=\"" + name + "\"");
                builder.addPart(h, fb);
            }
        }
        RequestBody multiBody = builder.build();

        Request request = new Request.Builder()
                .url(path)
                .post(multiBody)
                .tag(tag)
                .build();

        return request;
    }

}
