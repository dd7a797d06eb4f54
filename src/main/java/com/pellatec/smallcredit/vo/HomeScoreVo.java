/*
 * Models a credit-score response: an error number and message, a timestamp, and a list of score
 * entries. The nested entry class holds one score with its time, id, update flag, and several
 * descriptive strings. Both classes are serializable and offer a full constructor plus a
 * no-argument one with setters, so they can be filled in either way.
 */
package com.pellatec.smallcredit.vo;

import java.io.Serializable;
import java.util.List;

/**
 * 信用分
 */
public class HomeScoreVo implements Serializable {
	/**
	 * Fixed at 1, so earlier serialized copies stay readable after a change only if the fields
	 * remain compatible; an incompatible change should come with a new value.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * Defaults to 0 when not set, the same as an explicit 0 from the source.
	 */
	private int errno;

	private String errmsg;

	/**
	 * A long, so epoch-style millisecond values fit without overflow.
	 */
	private long time;

	/**
	 * Serializing this object also needs the concrete List to be serializable, as ArrayList is;
	 * the elements already are.
	 */
	private List<HomeScore_data> data;

	public HomeScoreVo() {
		super();
	}

	public int getErrno() {
		return errno;
	}

	public void setErrno(int errno) {
		this.errno = errno;
	}

	public String getErrmsg() {
		return errmsg;
	}

	public void setErrmsg(String errmsg) {
		this.errmsg = errmsg;
	}

	public long getTime() {
		return time;
	}

	public void setTime(long time) {
		this.time = time;
	}

	public List<HomeScore_data> getData() {
		return data;
	}

	public void setData(List<HomeScore_data> data) {
		// Stores the caller's list reference, so later changes to that list show through getData.
		this.data = data;
	}

	/**
	 * Argument order follows field order: errno, errmsg, time, then the entry list.
	 */
	public HomeScoreVo(int errno, String errmsg, long time,
			List<HomeScore_data> data) {
		super();
		this.errno = errno;
		this.errmsg = errmsg;
		this.time = time;
		this.data = data;
	}

	/**
	 * Static, so an entry holds no reference to an enclosing HomeScoreVo and can be created or
	 * serialized on its own.
	 */
	public static class HomeScore_data implements Serializable {
		/**
		 * Set separately from the outer class, since each serializable class keeps its own version
		 * id.
		 */
		private static final long serialVersionUID = 1L;

		/**
		 * score and is_update are ints and default to 0; all other entry fields are Strings and
		 * default to null.
		 */
		private int score;

		private String assessment_time;

		private String score_id;

		private int is_update;

		private String mechanism;

		private String name;

		private String full_name;

		private String score_name;

		private String color;

		private String desc;

		private String level;

		public void setScore(int score) {
			this.score = score;
		}

		public int getScore() {
			return score;
		}

		public void setAssessment_time(String assessment_time) {
			this.assessment_time = assessment_time;
		}

		public String getAssessment_time() {
			return assessment_time;
		}

		public void setScore_id(String score_id) {
			this.score_id = score_id;
		}

		public String getScore_id() {
			return score_id;
		}

		public void setIs_update(int is_update) {
			this.is_update = is_update;
		}

		public int getIs_update() {
			return is_update;
		}

		public void setMechanism(String mechanism) {
			this.mechanism = mechanism;
		}

		public String getMechanism() {
			return mechanism;
		}

		public void setName(String name) {
			this.name = name;
		}

		public String getName() {
			return name;
		}

		public void setFull_name(String full_name) {
			this.full_name = full_name;
		}

		public String getFull_name() {
			return full_name;
		}

		public void setScore_name(String score_name) {
			this.score_name = score_name;
		}

		public String getScore_name() {
			return score_name;
		}

		public void setColor(String color) {
			this.color = color;
		}

		public String getColor() {
			return color;
		}

		public void setDesc(String desc) {
			this.desc = desc;
		}

		public String getDesc() {
			return desc;
		}

		public void setLevel(String level) {
			this.level = level;
		}

		public String getLevel() {
			return level;
		}

		/**
		 * Eleven parameters; the two ints are first and fourth, and the nine Strings around them
		 * can be swapped without a compile error.
		 */
		public HomeScore_data(int score, String assessment_time,
				String score_id, int is_update, String mechanism, String name,
				String full_name, String score_name, String color, String desc,
				String level) {
			super();
			this.score = score;
			this.assessment_time = assessment_time;
			this.score_id = score_id;
			this.is_update = is_update;
			this.mechanism = mechanism;
			this.name = name;
			this.full_name = full_name;
			this.score_name = score_name;
			this.color = color;
			this.desc = desc;
			this.level = level;
		}

		/**
		 * Used when fields are filled through setters.
		 */
		public HomeScore_data() {
			super();
		}

	}
}
