/*
 * Returns the app's meta-data bundle as AppUtils.getMetaData reads it.
 */
package common;

import android.content.Context;
import android.os.Bundle;

import h4.AppUtils;

public class MetaDataReader {

    public static Bundle read(Context context) {
        return AppUtils.getMetaData(context);
    }
}
