/*
 * Gson TypeToken subclass that captures HelpListData as its generic type, holding the creating
 * SystemApiImpl in a field.
 */
package com.zalvazo.wenwan.service.api;

import com.google.gson.reflect.TypeToken;
import com.zalvazo.wenwan.entity.data.HelpListData;

class HelpListDataType extends TypeToken<HelpListData> {
    final SystemApiImpl api;

    HelpListDataType(SystemApiImpl api) {
        super();
        this.api = api;
    }
}
