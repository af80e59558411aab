/*
 * Forwards the application-list response from EpassWorkClient.getApplicationList to the caller's
 * listener without touching the payload. A null listener makes both callbacks no-ops.
 */
package work;

import com.garvotor.epasswork.callback.RequestListener;

    public class ApplicationListListener implements RequestListener {
        public final EpassWorkClient client;
        public final RequestListener listener;

        public ApplicationListListener(EpassWorkClient client, RequestListener listener) {
            this.client = client;
            this.listener = listener;
        }

        /**
         * The code and message reach the caller exactly as the observer produced them.
         */
        @Override
        public void onCodeError(String code, String msg) {

            if(listener!=null)
                listener.onCodeError(code,msg);
        }

        @Override
        public void onSuccess(Object data) {

            if(listener!=null)
                listener.onSuccess(data);
        }
    }
