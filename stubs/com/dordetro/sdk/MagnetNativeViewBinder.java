/*
 * Stand-in for the outside ad service, which is not rebuilt here; it shows no ads.
 * Checks that every view id a native ad would fill is given.
 */
package com.dordetro.sdk;

import android.view.View;

public class MagnetNativeViewBinder {

    private MagnetNativeViewBinder() {
    }

    public static class Builder {
        private int titleId = View.NO_ID;
        private int descriptionId = View.NO_ID;
        private int iconImageId = View.NO_ID;
        private int imageId = View.NO_ID;
        private int callToActionId = View.NO_ID;
        private int adIndicativeId = View.NO_ID;

        public Builder titleId(int id) {
            titleId = id;
            return this;
        }

        public Builder descriptionId(int id) {
            descriptionId = id;
            return this;
        }

        public Builder iconImageId(int id) {
            iconImageId = id;
            return this;
        }

        public Builder imageId(int id) {
            imageId = id;
            return this;
        }

        public Builder callToActionId(int id) {
            callToActionId = id;
            return this;
        }

        public Builder adIndicativeId(int id) {
            adIndicativeId = id;
            return this;
        }

        /**
         * @throws BadImplementationException if any id is missing (never set or View.NO_ID)
         */
        public MagnetNativeViewBinder build() throws BadImplementationException {
            if (titleId == View.NO_ID || descriptionId == View.NO_ID
                    || iconImageId == View.NO_ID || imageId == View.NO_ID
                    || callToActionId == View.NO_ID || adIndicativeId == View.NO_ID) {
                throw new BadImplementationException("a view id is missing");
            }
            return new MagnetNativeViewBinder();
        }
    }
}
