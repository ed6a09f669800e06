package com.cymezo.helper.model;

/**
 * One borrowed library book; borrow and return times stay unparsed strings.
 */
public class LibBorrowItem {

	/**
	 * 图书所在位置名
	 */
	private String place;
	/**
	 * 借书时间
	 */
	private String btime;
	/**
	 * 还书时间
	 */
	private String rtime;
	/**
	 * 图书名称
	 */
	private String name;
	/**
	 * 图书的id
	 */
	private String id;
	/**
	 * 剩余期限
	 */
	private int left;

}
