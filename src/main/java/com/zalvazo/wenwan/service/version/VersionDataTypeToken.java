/*
 * Gson type token for VersionData, subclassed so the generic argument survives erasure.
 */
package com.zalvazo.wenwan.service.version;

import com.google.gson.reflect.TypeToken;
import com.zalvazo.wenwan.entity.data.VersionData;

class VersionDataTypeToken extends TypeToken<VersionData>{
	final VersionServiceImpl ref;
	VersionDataTypeToken(VersionServiceImpl ref){
		this.ref = ref;
	}
}
