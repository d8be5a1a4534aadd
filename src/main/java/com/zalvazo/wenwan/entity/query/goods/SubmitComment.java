/*
 * Wraps a list of OrderComment entries as one submission; the constructor and setter store the
 * given list reference without copying it.
 */
package com.zalvazo.wenwan.entity.query.goods;

import java.util.List;

public class SubmitComment {
	
	private List<OrderComment> comment;
	
	public SubmitComment(List<OrderComment> comment){
		this.comment = comment;
	}

	public List<OrderComment> getComment() {
		return comment;
	}

	public void setComment(List<OrderComment> comment) {
		this.comment = comment;
	}
	

}
