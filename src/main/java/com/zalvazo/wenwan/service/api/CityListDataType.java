/*
 * Gson TypeToken subclass that captures CityListData as its generic type, holding the creating
 * SystemApiImpl in a field.
 */
package com.zalvazo.wenwan.service.api;

import com.google.gson.reflect.TypeToken;
import com.zalvazo.wenwan.entity.data.CityListData;

class CityListDataType extends TypeToken<CityListData> {
    final SystemApiImpl api;

    CityListDataType(SystemApiImpl api) {
        super();
        this.api = api;
    }
}
