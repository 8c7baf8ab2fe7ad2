/*
 * Holds per-template tables indexed in parallel. The four cake arrays (position, font, color,
 * bitmapId) each hold 42 entries, so index i picks one cake's line, font, text color and image
 * together. The four card arrays hold 27 entries each and pair up in the same way. SingleName
 * reads index 0 of one set, chosen by its isCake flag. Adding a template means appending to all
 * four arrays of its set in the same slot, or the indices fall out of step.
 */
package com.util;

import com.pritavo.topandrothinkers.R;

/**
 * Only static tables, shared by every caller; the arrays themselves stay mutable despite final.
 */
public final class Constants {

	/**
	 * Each entry is a text line in a 600-unit square frame, given as x1, y1, x2, y2. SingleName
	 * scales it by screen width/600. For example, the first entry, (172,332)-(459,332), is level,
	 * and on a 1080-pixel screen it starts at x = 172*1080/600 = 309. Entries whose y values
	 * differ, such as (150,474)-(367,342), slant the text, here rising to the right.
	 */
	public static final Position[] position = {

	new Position(172, 332, 459, 332), new Position(157, 458, 442, 458),
			new Position(109, 340, 363, 340), new Position(290, 455, 467, 455),
			new Position(91, 418, 405, 418), new Position(81, 379, 316, 379),
			new Position(187, 345, 417, 345), new Position(316, 471, 555, 471),
			new Position(121, 378, 367, 378), new Position(126, 395, 436, 403),
			new Position(150, 474, 367, 342), new Position(203, 345, 410, 345),
			new Position(145, 483, 478, 483), new Position(191, 363, 422, 363),
			new Position(318, 257, 474, 257), new Position(196, 403, 365, 403),
			new Position(231, 366, 465, 366), new Position(207, 411, 322, 380),
			new Position(297, 295, 518, 295), new Position(302, 314, 403, 294),
			new Position(365, 432, 474, 454), new Position(221, 378, 482, 295),
			new Position(281, 345, 504, 270), new Position(196, 485, 469, 394),
			new Position(174, 470, 400, 304), new Position(181, 335, 452, 335),
			new Position(228, 363, 443, 363), new Position(187, 289, 404, 289),
			new Position(119, 316, 335, 316), new Position(195, 309, 410, 309),
			new Position(304, 297, 503, 297), new Position(168, 339, 436, 339),
			new Position(208, 258, 378, 258), new Position(84, 326, 281, 326),
			new Position(275, 298, 492, 298), new Position(170, 284, 354, 284),
			new Position(190, 287, 401, 287), new Position(190, 335, 402, 335),
			new Position(177, 384, 422, 384), new Position(209, 372, 385, 372),
			new Position(197, 357, 371, 368), new Position(223, 292, 398, 287) };

	/**
	 * Asset file names for Typeface.createFromAsset. They must match the files exactly, including
	 * the mixed .ttf, .TTF and .otf extensions. Several slots reuse one file; for example,
	 * font_cake_2.ttf appears many times.
	 */
	public static final String[] font = { "font_cake_1.ttf",
			"font_cake_2.ttf", "font_cake_3.ttf", "font_cake_4.ttf",
			"font_cake_5.ttf", "font_cake_6.ttf", "font_cake_2.ttf",
			"font_cake_2.ttf", "font_cake_1.ttf", "font_cake_10.ttf",
			"font_cake_11.ttf", "font_cake_34.ttf", "font_cake_6.ttf",
			"font_cake_14.ttf", "font_cake_34.ttf", "font_cake_2.ttf",
			"font_cake_17.otf", "font_cake_29.TTF", "font_cake_28.TTF",
			"font_cake_11.ttf", "font_cake_21.TTF", "font_cake_2.ttf",
			"font_cake_3.ttf", "font_cake_5.ttf", "font_cake_6.ttf",
			"font_cake_2.ttf", "font_cake_10.ttf", "font_cake_11.ttf",
			"font_cake_13.ttf", "font_cake_14.ttf", "font_cake_15.ttf",
			"font_cake_2.ttf", "font_cake_17.otf", "font_cake_21.TTF",
			"font_cake_25.TTF", "font_cake_2.ttf", "font_cake_27.ttf",
			"font_cake_29.TTF", "font_cake_6.ttf", "font_cake_32.ttf",
			"font_cake_33.ttf", "font_cake_34.ttf" };

	/**
	 * Text colors in #rrggbb form, read with Color.parseColor; identical colors simply repeat per
	 * slot.
	 */
	public static final String[] color = { "#ffffff", "#ff1a25", "#9f174a",
			"#f49ba0", "#fdfcfc", "#fff8e5", "#a12090", "#cc0414", "#fbfcfe",
			"#f1e3f2", "#9a0718", "#d84b6e", "#f3f4e7", "#ffffff", "#fbfafd",
			"#f20a0d", "#196b9e", "#df5972", "#df5972", "#741c07", "#fec586",
			"#ffffff", "#ef3460", "#b9123b", "#ffffff", "#048eb3", "#ffffff",
			"#ffffff", "#b51346", "#f6baca", "#e3456d", "#f83676", "#fb3c7b",
			"#cb4f7d", "#dc0252", "#350d1e", "#0d0d0b", "#371521", "#ffb9e1",
			"#080e10", "#ffffff", "#d3cdce" };

	/**
	 * Drawable ids, 21 ncake images followed by 21 cake_ images, making 42 in slot order with the
	 * other cake tables. SingleName stretches each to a square as wide as the screen.
	 */
	public static final int[] bitmapId = { R.drawable.ncake1, R.drawable.ncake2,
			R.drawable.ncake3, R.drawable.ncake4, R.drawable.ncake5,
			R.drawable.ncake6, R.drawable.ncake7, R.drawable.ncake8,
			R.drawable.ncake9, R.drawable.ncake10, R.drawable.ncake11,
			R.drawable.ncake12, R.drawable.ncake13, R.drawable.ncake14,
			R.drawable.ncake15, R.drawable.ncake16, R.drawable.ncake17,
			R.drawable.ncake18, R.drawable.ncake19, R.drawable.ncake20,
			R.drawable.ncake21,

			R.drawable.cake_2, R.drawable.cake_3, R.drawable.cake_5,
			R.drawable.cake_6, R.drawable.cake_8, R.drawable.cake_10,
			R.drawable.cake_11, R.drawable.cake_13, R.drawable.cake_14,
			R.drawable.cake_15, R.drawable.cake_16, R.drawable.cake_17,
			R.drawable.cake_21, R.drawable.cake_25, R.drawable.cake_26,
			R.drawable.cake_27, R.drawable.cake_29, R.drawable.cake_30,
			R.drawable.cake_32, R.drawable.cake_33, R.drawable.cake_34

	};

	// Cards Constants

	public static final Position[] position_cards = {

	new Position(212, 540, 562, 540), new Position(128, 556, 460, 556),
			new Position(215, 443, 396, 443), new Position(166, 425, 436, 425),
			new Position(264, 438, 487, 440), new Position(98, 565, 447, 565),
			new Position(171, 273, 470, 273), new Position(32, 527, 221, 527),
			new Position(163, 409, 503, 409), new Position(209, 464, 537, 438),
			new Position(165, 270, 470, 270), new Position(131, 528, 477, 528),
			new Position(246, 418, 545, 418), new Position(128, 573, 475, 573),
			new Position(125, 500, 396, 500), new Position(104, 379, 452, 379),
			new Position(28, 530, 374, 530), new Position(130, 554, 478, 554),
			new Position(126, 563, 477, 563), new Position(77, 391, 365, 391),
			new Position(128, 351, 487, 351), new Position(131, 526, 478, 526),
			new Position(249, 348, 580, 348), new Position(189, 289, 534, 289),
			new Position(79, 572, 428, 572), new Position(133, 387, 479, 387),
			new Position(15, 393, 263, 393) };

	/**
	 * Card fonts are paired by index with position_cards, color_cards and bitmapId_cards, all 27
	 * entries long, and the card positions use the same 600-unit frame. One shared file,
	 * font_1_21_24_27_28.TTF, fills several slots.
	 */
	public static final String[] font_cards = { "font_1_21_24_27_28.TTF",
			"font_2.ttf", "font_3.ttf", "font_5.ttf", "font_7.ttf",
			"font_9.ttf", "font_10.ttf", "font_11.TTF", "font_12.ttf",
			"font_13.ttf", "font_16.ttf", "font_17.ttf", "font_18.ttf",
			"font_19.ttf", "font_20.ttf", "font_1_21_24_27_28.TTF",
			"font_22.TTF", "font_23.TTF", "font_1_21_24_27_28.TTF",
			"font_25.otf", "font_26.ttf", "font_1_21_24_27_28.TTF",
			"font_1_21_24_27_28.TTF", "font_29.ttf", "font_30.ttf",
			"font_31.ttf", "font_32.otf" };

	/**
	 * Card text colors, parsed with Color.parseColor just like the cake colors.
	 */
	public static final String[] color_cards = { "#ffffff", "#5fd1cb",
			"#060047", "#a2a5a9", "#e2247c", "#feec3c", "#fd5591", "#e61d4d",
			"#3dbf9d", "#a72924", "#fdf5e3", "#fefefe", "#da0900", "#65574f",
			"#a02e45", "#ffffff", "#d82d45", "#f2f1f2", "#1a2b78", "#f25a29",
			"#fd0000", "#791d1d", "#ff4334", "#002156", "#c01e2d", "#e81b28",
			"#dd2f31" };

	/**
	 * Card drawables in slot order, card1 through card27.
	 */
	public static final int[] bitmapId_cards = { R.drawable.card1,
			R.drawable.card2, R.drawable.card3, R.drawable.card4,
			R.drawable.card5, R.drawable.card6, R.drawable.card7,
			R.drawable.card8, R.drawable.card9, R.drawable.card10,
			R.drawable.card11, R.drawable.card12, R.drawable.card13,
			R.drawable.card14, R.drawable.card15, R.drawable.card16,
			R.drawable.card17, R.drawable.card18, R.drawable.card19,
			R.drawable.card20, R.drawable.card21, R.drawable.card22,
			R.drawable.card23, R.drawable.card24, R.drawable.card25,
			R.drawable.card26, R.drawable.card27

	};

	/**
	 * Sticker drawables, in grid order. The grid hands the tapped one's resource id back to
	 * CakeActivity.
	 */
	public static final int[] stickers = { R.drawable.sticker1,
			R.drawable.sticker2, R.drawable.sticker3, R.drawable.sticker4,
			R.drawable.sticker5, R.drawable.sticker6 };

}
