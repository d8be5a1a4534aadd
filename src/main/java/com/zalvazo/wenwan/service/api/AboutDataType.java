/*
 * Gson TypeToken subclass that captures AboutData as its generic type; it also keeps the
 * SystemApiImpl that creates it.
 */
package com.zalvazo.wenwan.service.api;

import com.google.gson.reflect.TypeToken;
import com.zalvazo.wenwan.entity.data.AboutData;

class AboutDataType extends TypeToken<AboutData> {
    final SystemApiImpl api;

    AboutDataType(SystemApiImpl api) {
        super();
        this.api = api;
    }
}
