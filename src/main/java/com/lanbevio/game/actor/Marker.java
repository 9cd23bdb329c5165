package com.lanbevio.game.actor;

public final class Marker {
	
	public com.badlogic.gdx.math.j position;
	boolean flag;
	
	public Marker(com.badlogic.gdx.math.j position) {
		this.position = position;
		
		flag = false;
	}
	
	public final void setFlag(Boolean flag) {
		this.flag = flag;
	}
	
	public final boolean isFlag() {
		return flag;
	}
}
