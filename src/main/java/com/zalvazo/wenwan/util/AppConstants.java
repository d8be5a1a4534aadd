/*
 * Collects integer codes, string settings, date format patterns, state numbers and debug switches
 * as constants of one interface. Every field is a compile-time constant, so the compiler copies
 * its value into each class that reads it. A changed value therefore reaches only classes
 * recompiled against it. Values are grouped by blank lines rather than sorted, and several names
 * share a value, so code has to compare values, not names. Nothing here holds state or runs at
 * load time beyond assigning literals.
 */
package com.zalvazo.wenwan.util;

/**
 * Fields of an interface are implicitly public, static and final, so the modifiers written on each
 * line add nothing. A class that implements the interface can use every name unqualified, while
 * other classes write AppConstants.CODE_31 and so on.
 */
public interface AppConstants {
	/**
	 * Each CODE_ name carries its value as its suffix, so CODE_31 is 31. These are constant
	 * expressions and can be switch case labels, but two names with equal values cannot both label
	 * cases of one switch.
	 */
	public static final int CODE_31 = 31;
	public static final int CODE_32 = 32;
	public static final int CODE_33 = 33;
	public static final int CODE_34 = 34;
	public static final int CODE_35 = 35;
	public static final int CODE_36 = 36;
	public static final int CODE_37 = 37;
	public static final int CODE_38 = 38;
	public static final int CODE_39 = 39;
	public static final int CODE_40 = 40;
	/**
	 * The run jumps from 40 to 50 here, and no name in this interface has a value from 41 to 49.
	 */
	public static final int CODE_50 = 50;
	public static final int CODE_51 = 51;
	public static final int CODE_52 = 52;
	public static final int CODE_64 = 64;
	/**
	 * CODE_400 sits among the fifties by position only; its value is 400, and order in this file
	 * has no effect on any value.
	 */
	public static final int CODE_400 = 400;
	public static final int CODE_53 = 53;
	public static final int CODE_54 = 54;
	public static final int CODE_55 = 55;
	public static final int CODE_56 = 56;
	public static final int CODE_57 = 57;
	public static final int CODE_58 = 58;
	public static final int CODE_59 = 59;
	public static final int CODE_60 = 60;
	public static final int CODE_61 = 61;
	public static final int CODE_62 = 62;
	public static final int CODE_63 = 63;
	/**
	 * PLATFORM is the only String in this first block. Comparisons against it need equals, since
	 * an equal string built at run time is not guaranteed to be the same object.
	 */
	public static final String PLATFORM = "android";

	/**
	 * This block covers 92 to 117 with no gaps, while the next block holds 65 to 91, so the file
	 * is not in numeric order.
	 */
	public static final int CODE_92 = 92;
	public static final int CODE_93 = 93;
	public static final int CODE_94 = 94;
	public static final int CODE_95 = 95;
	public static final int CODE_96 = 96;
	public static final int CODE_97 = 97;
	public static final int CODE_98 = 98;
	public static final int CODE_99 = 99;
	public static final int CODE_100 = 100;
	public static final int CODE_101 = 101;
	public static final int CODE_102 = 102;
	public static final int CODE_103 = 103;
	public static final int CODE_104 = 104;
	public static final int CODE_105 = 105;
	public static final int CODE_106 = 106;
	public static final int CODE_107 = 107;
	public static final int CODE_108 = 108;
	public static final int CODE_109 = 109;
	public static final int CODE_110 = 110;
	public static final int CODE_111 = 111;
	public static final int CODE_112 = 112;
	public static final int CODE_113 = 113;
	public static final int CODE_114 = 114;
	public static final int CODE_115 = 115;
	public static final int CODE_116 = 116;
	public static final int CODE_117 = 117;

	/**
	 * This block skips 79, going from CODE_78 straight to CODE_80.
	 */
	public static final int CODE_65 = 65;
	public static final int CODE_66 = 66;
	public static final int CODE_67 = 67;
	public static final int CODE_68 = 68;
	public static final int CODE_69 = 69;
	public static final int CODE_70 = 70;
	public static final int CODE_71 = 71;
	public static final int CODE_72 = 72;
	public static final int CODE_73 = 73;
	public static final int CODE_74 = 74;
	public static final int CODE_75 = 75;
	public static final int CODE_76 = 76;
	public static final int CODE_77 = 77;
	public static final int CODE_78 = 78;
	public static final int CODE_80 = 80;
	public static final int CODE_81 = 81;
	public static final int CODE_82 = 82;
	public static final int CODE_83 = 83;
	public static final int CODE_84 = 84;
	public static final int CODE_85 = 85;
	public static final int CODE_86 = 86;
	public static final int CODE_87 = 87;
	public static final int CODE_88 = 88;
	public static final int CODE_89 = 89;
	public static final int CODE_90 = 90;
	public static final int CODE_91 = 91;

	/**
	 * CODE_1 has the same value as CODE_1_ALIAS and STATE_1, so a 1 read back cannot tell which of
	 * the three a caller meant.
	 */
	public static final int CODE_1 = 1;

	public static final int CODE_150 = 150;
	public static final int CODE_151 = 151;
	public static final int CODE_152 = 152;
	public static final int CODE_153 = 153;
	public static final int CODE_154 = 154;
	public static final int CODE_155 = 155;
	public static final int CODE_156 = 156;
	public static final int CODE_157 = 157;
	public static final int CODE_158 = 158;
	public static final int CODE_159 = 159;
	public static final int CODE_160 = 160;
	public static final int CODE_161 = 161;
	public static final int CODE_162 = 162;
	public static final int CODE_163 = 163;
	public static final int CODE_164 = 164;
	public static final int CODE_165 = 165;
	public static final int CODE_166 = 166;
	public static final int CODE_167 = 167;
	public static final int CODE_168 = 168;
	public static final int CODE_169 = 169;
	public static final int CODE_170 = 170;
	public static final int CODE_171 = 171;
	public static final int CODE_172 = 172;
	public static final int CODE_173 = 173;
	public static final int CODE_174 = 174;
	public static final int CODE_175 = 175;

	public static final int CODE_118 = 118;
	public static final int CODE_119 = 119;
	public static final int CODE_120 = 120;
	public static final int CODE_121 = 121;
	public static final int CODE_122 = 122;
	public static final int CODE_123 = 123;
	public static final int CODE_124 = 124;
	public static final int CODE_125 = 125;
	/**
	 * The _ALIAS names repeat values defined just above: CODE_124_ALIAS equals CODE_124 and
	 * CODE_125_ALIAS equals CODE_125. Either spelling yields the same int, so the two cannot both
	 * label cases of one switch.
	 */
	public static final int CODE_124_ALIAS = 124;
	public static final int CODE_125_ALIAS = 125;

	public static final int CODE_126 = 126;
	/**
	 * CODE_195 is placed between 126 and 127 but keeps the value 195.
	 */
	public static final int CODE_195 = 195;
	public static final int CODE_127 = 127;

	public static final int CODE_128 = 128;
	public static final int CODE_129 = 129;
	public static final int CODE_130 = 130;
	public static final int CODE_131 = 131;
	public static final int CODE_132 = 132;
	public static final int CODE_133 = 133;

	public static final int CODE_134 = 134;

	public static final int CODE_135 = 135;

	public static final int CODE_194 = 194;

	public static final int CODE_136 = 136;

	public static final int CODE_137 = 137;
	public static final int CODE_138 = 138;
	public static final int CODE_139 = 139;

	/**
	 * CODE_2 equals STATE_2, and CODE_4 further down equals STATE_4, so those pairs are
	 * interchangeable as ints.
	 */
	public static final int CODE_2 = 2;

	public static final int CODE_205 = 205;
	public static final int CODE_206 = 206;
	public static final int CODE_207 = 207;
	public static final int CODE_208 = 208;
	public static final int CODE_209 = 209;
	public static final int CODE_210 = 210;
	public static final int CODE_211 = 211;
	public static final int CODE_212 = 212;
	public static final int CODE_213 = 213;
	public static final int CODE_214 = 214;
	public static final int CODE_215 = 215;

	/**
	 * CODE_321 and CODE_327 are placed inside the 216 to 228 run, yet their values stay 321 and
	 * 327.
	 */
	public static final int CODE_321 = 321;
	public static final int CODE_216 = 216;
	public static final int CODE_217 = 217;
	public static final int CODE_218 = 218;
	public static final int CODE_219 = 219;
	public static final int CODE_220 = 220;
	public static final int CODE_221 = 221;
	public static final int CODE_222 = 222;
	public static final int CODE_223 = 223;
	public static final int CODE_224 = 224;
	public static final int CODE_225 = 225;
	public static final int CODE_226 = 226;
	public static final int CODE_227 = 227;
	public static final int CODE_228 = 228;
	public static final int CODE_327 = 327;
	public static final int CODE_176 = 176;
	public static final int CODE_177 = 177;
	public static final int CODE_178 = 178;
	public static final int CODE_179 = 179;
	public static final int CODE_180 = 180;
	public static final int CODE_181 = 181;
	/**
	 * CODE_181_ALIAS repeats 181, the value of CODE_181 on the line above.
	 */
	public static final int CODE_181_ALIAS = 181;
	public static final int CODE_182 = 182;
	public static final int CODE_183 = 183;
	public static final int CODE_184 = 184;
	public static final int CODE_185 = 185;
	public static final int CODE_186 = 186;
	public static final int CODE_187 = 187;
	public static final int CODE_188 = 188;
	public static final int CODE_189 = 189;
	public static final int CODE_190 = 190;
	public static final int CODE_191 = 191;
	public static final int CODE_192 = 192;
	public static final int CODE_193 = 193;
	public static final int CODE_231 = 231;
	public static final int CODE_199 = 199;
	public static final int CODE_200 = 200;
	public static final int CODE_201 = 201;
	public static final int CODE_202 = 202;
	public static final int CODE_203 = 203;
	public static final int CODE_204 = 204;

	public static final int CODE_3 = 3;
	public static final int CODE_257 = 257;
	public static final int CODE_258 = 258;
	public static final int CODE_259 = 259;
	public static final int CODE_260 = 260;
	public static final int CODE_261 = 261;
	public static final int CODE_262 = 262;
	public static final int CODE_263 = 263;
	public static final int CODE_264 = 264;
	public static final int CODE_265 = 265;
	public static final int CODE_266 = 266;
	public static final int CODE_267 = 267;
	public static final int CODE_268 = 268;
	public static final int CODE_269 = 269;
	public static final int CODE_270 = 270;
	public static final int CODE_271 = 271;
	public static final int CODE_272 = 272;
	public static final int CODE_273 = 273;
	/**
	 * Both aliases here repeat the values of CODE_272 and CODE_273.
	 */
	public static final int CODE_272_ALIAS = 272;
	public static final int CODE_273_ALIAS = 273;
	public static final int CODE_274 = 274;
	public static final int CODE_275 = 275;
	public static final int CODE_276 = 276;

	public static final int CODE_277 = 277;
	public static final int CODE_278 = 278;
	public static final int CODE_279 = 279;
	public static final int CODE_280 = 280;

	public static final int CODE_229 = 229;
	public static final int CODE_230 = 230;
	public static final int CODE_232 = 232;
	public static final int CODE_233 = 233;
	public static final int CODE_234 = 234;
	public static final int CODE_235 = 235;
	public static final int CODE_236 = 236;
	public static final int CODE_237 = 237;

	public static final int CODE_238 = 238;
	public static final int CODE_239 = 239;
	public static final int CODE_240 = 240;
	public static final int CODE_241 = 241;
	public static final int CODE_242 = 242;
	public static final int CODE_243 = 243;
	/**
	 * This block goes from CODE_243 to CODE_245, and no name in the interface has the value 244.
	 */
	public static final int CODE_245 = 245;
	public static final int CODE_246 = 246;
	public static final int CODE_247 = 247;
	public static final int CODE_248 = 248;
	public static final int CODE_249 = 249;
	public static final int CODE_250 = 250;
	public static final int CODE_251 = 251;
	public static final int CODE_252 = 252;
	public static final int CODE_253 = 253;
	public static final int CODE_254 = 254;
	public static final int CODE_255 = 255;
	public static final int CODE_256 = 256;
	public static final int CODE_4 = 4;

	public static final int CODE_306 = 306;
	public static final int CODE_307 = 307;
	public static final int CODE_308 = 308;
	public static final int CODE_309 = 309;
	public static final int CODE_310 = 310;
	public static final int CODE_311 = 311;
	public static final int CODE_312 = 312;
	public static final int CODE_313 = 313;
	public static final int CODE_314 = 314;
	public static final int CODE_315 = 315;
	public static final int CODE_316 = 316;
	public static final int CODE_317 = 317;
	public static final int CODE_318 = 318;
	public static final int CODE_319 = 319;
	public static final int CODE_320 = 320;
	public static final int CODE_322 = 322;
	public static final int CODE_323 = 323;
	public static final int CODE_324 = 324;
	public static final int CODE_325 = 325;
	public static final int CODE_326 = 326;

	public static final int CODE_330 = 330;
	public static final int CODE_331 = 331;

	public static final int CODE_332 = 332;
	public static final int CODE_333 = 333;
	public static final int CODE_334 = 334;
	public static final int CODE_335 = 335;

	public static final int CODE_281 = 281;
	public static final int CODE_282 = 282;
	public static final int CODE_283 = 283;
	public static final int CODE_284 = 284;
	public static final int CODE_285 = 285;
	public static final int CODE_286 = 286;
	public static final int CODE_287 = 287;
	public static final int CODE_288 = 288;
	/**
	 * CODE_291 comes before CODE_289 and CODE_290 by position only.
	 */
	public static final int CODE_291 = 291;
	public static final int CODE_289 = 289;
	public static final int CODE_290 = 290;
	public static final int CODE_292 = 292;
	public static final int CODE_293 = 293;
	public static final int CODE_294 = 294;
	public static final int CODE_295 = 295;
	/**
	 * CODE_295_ALIAS repeats 295 from CODE_295.
	 */
	public static final int CODE_295_ALIAS = 295;
	public static final int CODE_296 = 296;
	public static final int CODE_297 = 297;
	public static final int CODE_298 = 298;
	public static final int CODE_299 = 299;
	public static final int CODE_300 = 300;
	public static final int CODE_301 = 301;
	public static final int CODE_302 = 302;
	public static final int CODE_303 = 303;
	public static final int CODE_304 = 304;
	public static final int CODE_305 = 305;

	/**
	 * CODE_1_ALIAS is a second name for 1, equal to CODE_1 and STATE_1.
	 */
	public static final int CODE_1_ALIAS = 1;

	public static final int CODE_336 = 336;
	public static final int CODE_337 = 337;
	public static final int CODE_338 = 338;

	public static final int CODE_340 = 340;
	public static final int CODE_341 = 341;
	public static final int CODE_342 = 342;

	public static final int CODE_12 = 12;
	/**
	 * CACHE_DIR begins with a slash and has no trailing slash, so appending a file name needs its
	 * own separator: "/wenwan/cache" plus "a.png" gives "/wenwan/cachea.png".
	 */
	public static final String CACHE_DIR = "/wenwan/cache";
	/**
	 * The four patterns use SimpleDateFormat letters, where MM is month, mm is minute and HH is
	 * the 24-hour hour. This one stops at minutes and formats to 16 characters: a date, a space
	 * and HH:mm.
	 */
	public static final String datePatternMinute = "yyyy-MM-dd HH:mm";
	/**
	 * With no separators, a formatted value is exactly 14 digits: 4 for the year, then 2 each for
	 * month, day, hour, minute and second. Such values sort as text in time order.
	 */
	public static final String dateTimeCompact = "yyyyMMddHHmmss";
	/**
	 * This pattern formats to 10 characters, the same date part that begins datePatternMinute and
	 * dateTimeSeconds.
	 */
	public static final String datePattern = "yyyy-MM-dd";
	/**
	 * This pattern extends datePatternMinute with :ss, formatting to 19 characters.
	 */
	public static final String dateTimeSeconds = "yyyy-MM-dd HH:mm:ss";

	/**
	 * STATE_0 is the only zero in the interface. The STATE_ run skips 3, going from 2 to 4.
	 */
	public static final int STATE_0 = 0;

	public static final int STATE_1 = 1;
	public static final int STATE_2 = 2;
	public static final int STATE_4 = 4;
	public static final int STATE_5 = 5;
	public static final int STATE_6 = 6;
	/**
	 * Apart from CODE_1 to CODE_4 and CODE_12, these six are the only codes below 31.
	 */
	public static final int CODE_25 = 25;
	public static final int CODE_26 = 26;
	public static final int CODE_27 = 27;
	public static final int CODE_28 = 28;
	public static final int CODE_29 = 29;
	public static final int CODE_30 = 30;
	public static final int CODE_196 = 196;
	public static final int CODE_197 = 197;

	/**
	 * A class nested in an interface is implicitly static, so it is reached as
	 * AppConstants.DebugFlags without any instance.
	 */
	public static class DebugFlags {
		/**
		 * Both flags are constant false, so code guarded by an if on either one is dropped at
		 * compile time. Turning one on means recompiling every class that reads it.
		 */
		public static final boolean FIRST_FLAG = false;
		public static final boolean SECOND_FLAG = false;
	}
}
