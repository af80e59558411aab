// Stands in for JPush's NotificationMessage: a notification the push service showed.
package cn.jpush.android.api;

public class NotificationMessage {

    public String notificationTitle;
    public String notificationContent;
    /** the extras sent with the push, as JSON */
    public String notificationExtras;
}
