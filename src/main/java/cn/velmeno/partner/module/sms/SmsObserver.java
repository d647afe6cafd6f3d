/*
 * Watches for SMS changes and pulls a six-digit verification code out of the newest received
 * message. On each change it queries the inbox for messages from the last 30 seconds, extracts the
 * first six-digit run and passes it to the listener. It also starts a one-second polling loop in
 * SmsHandler that keeps querying until a message turns up. Every query unregisters this observer
 * from the content resolver, so after the first query it receives no further change notifications
 * until it is registered again.
 */
package cn.velmeno.partner.module.sms;

import android.content.ContentResolver;
import android.content.Context;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SmsObserver extends ContentObserver {

    Context context = null;
    // six digits not directly surrounded by other digits
    private String codePattern = "(?<!\\d)\\d{6}(?!\\d)";
    private SmsCodeListener listener;

    /**
     * This handler is separate from the one passed to the constructor, which ContentObserver uses
     * to deliver onChange. This one drives polling and is bound to the looper of the thread that
     * constructs the observer.
     */
    Handler handler = new SmsHandler(this);

    public SmsObserver(Handler handler, Context context) {
        super(handler);
        this.context = context;
    }

    /**
     * setListener must have been called first. The listener receives null when no message or no
     * code was found.
     */
    @Override
    public void onChange(boolean selfChange) {
        Message msg = handler.obtainMessage();
        msg.what = 1;
        handler.sendMessageDelayed(msg, 1000);

        SmsInfo smsInfo = querySmsInbox();
        String body = smsInfo.getBody();
        String code = extractCode(body);

        listener.onCodeReceived(code);

    }

    public SmsInfo querySmsInbox() {

        Uri uri = Uri.parse("content://sms/inbox");
        String[] projection =
                new String[]{"_id", "address", "person", "body", "date", "type"};

        ContentResolver cr = context.getContentResolver();

        // received messages from the last 30 seconds, newest first
        String where = "type=" + 1 + " AND date>"
                + (System.currentTimeMillis() - (30 * 1000));
        Cursor cur = cr.query(uri, projection, where, null, "date desc");

        // This object is returned even when the cursor is null or empty or the read throws; in
        // those cases every field stays null.
        SmsInfo smsinfo = new SmsInfo();
        try {
            if (cur == null) {
                return smsinfo;
            }
            if (cur.getCount() > 0) {
                cur.moveToFirst();

                int nameColumn = cur.getColumnIndex("person");
                int phoneNumberColumn = cur.getColumnIndex("address");
                int smsbody = cur.getColumnIndex("body");
                int dateColumn = cur.getColumnIndex("date");
                int typeColumn = cur.getColumnIndex("type");

                smsinfo.setPerson(cur.getString(nameColumn));
                smsinfo.setDate(cur.getString(dateColumn));
                smsinfo.setAddress(cur.getString(phoneNumberColumn));
                smsinfo.setBody(cur.getString(smsbody));
                smsinfo.setType(cur.getString(typeColumn));

            }

        } catch (Exception e) {

        } finally {
            // This observer is unregistered on every call, including the polling calls from
            // SmsHandler.
            if (cur != null) {
                cur.close();
            }

            if (cr != null) {
                cr.unregisterContentObserver(this);
            }
        }

        return smsinfo;
    }

    /**
     * Returns the first match, e.g. "code 123456, valid 5 min" gives "123456", while "1234567"
     * gives null because the lookarounds reject a longer digit run. A null or empty body gives
     * null.
     */
    private String extractCode(String body) {
        String code = null;
        if (!TextUtils.isEmpty(body)) {
            Pattern pattern = Pattern.compile(codePattern);
            Matcher matcher = pattern.matcher(body);
            if (matcher.find()) {
                code = matcher.group();
            }
        }
        return code;
    }

    /**
     * Must be called before the first onChange, which calls the listener without a null check.
     */
    public void setListener(SmsCodeListener listener) {
        this.listener = listener;
    }
}
