/*
 * Holds a running file count and byte total for one extension and formats them as an XML type
 * element or HTML table cells.
 */
package org.evletia.support;

import java.io.File;

public class TypeStatistics {
	
	private String name;
	private Long files;
	private Long size;
	
	
	public TypeStatistics(String type){
		name = type;
		files = 0l;
		size = 0l;
	}
	
	/**
	 * Merges another tally only when the extension names match; otherwise it does nothing.
	 */
	public void include(TypeStatistics ts){
		if(!getName().equals(ts.getName())) return;
		files += ts.getFiles();
		size += ts.getSize();
	}

	
	public void include(File f){
		files++;
		size+=f.length();
	}
	
	
	public Long getSize(){
		return size;
	}
	
	
	public Long getFiles(){
		return files;
	}
	
	
	public String toXML(){
		return "<type name='"+ Util.escapeXML(name) +"' files='"+files+"' "+ "bytes='"+ size +"' size='"+ Util.getShortSize(size) +"' unit='"+ Util.getSizeUnit(size) +"'/>";
	}
	
	
	public String toHTML(){
		if(files == 0) return "<td></td>";
		return "<td><b>" +name+ "</b><br>"+ files + " files<br>" + "<small>("+Util.getShortSize(size)+")</small></td>";
	}
	
	/**
	 * Gives three cells (name, count, size) where toHTML packs them into one.
	 */
	public String toRawHTML(){
		if(files == 0) return "<td></td>";
		return "<td><b>" +name+ "</b></td><td>"+ files + " files</td>" + "<td><small>("+Util.getShortSize(size)+")</small></td>";
	}

	
	
	public String getName() {
		return name;
	}
	
	

}
