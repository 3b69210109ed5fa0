/*
 * Keeps the library lock's configuration unchanged and supplies a new Data, built on this
 * activity, as its data source.
 */
package com.lanmenix.depression;

import com.lanmenix.generallibrary.AppConfig;
import com.lanmenix.generallibrary.AppLock;
import com.lanmenix.generallibrary.DataInterface;

public class DepressionAppLock extends AppLock {

    @Override
    protected AppConfig loadAppConfig(){
        return super.loadAppConfig();
    }

    @Override
    protected DataInterface loadDataBase(){
        return new Data(this);
    }
}
