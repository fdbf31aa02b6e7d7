/*
 * Wraps a member and reports "Successful" only when it is present with a non-empty name, otherwise
 * "Failed".
 */
package com.renratix.outings.objects;

public class ScorePostUserObject {
	
	private UserObject member;
	
	public String getResult()
	{
		return(member!=null&&member.getName().length()>0?"Successful":"Failed");
	}
	
	public String getName()
	{
		return member!=null?member.getName():"";
	}

	public UserObject getMember() {
		return member;
	}

	public void setMember(UserObject member) {
		this.member = member;
	}

}
