// Stand-in for the umeng social SDK (not served by any registry): a share record (platform keyword).
package com.umeng.socialize.bean;

public class r {

	public String a;
}
