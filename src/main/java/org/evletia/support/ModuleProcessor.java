/*
 * Walks one module directory recursively and tallies, per file extension, how many regular files
 * it holds and their total byte length. All counting happens in the constructor, so the
 * per-extension map is complete once it returns; the total and output methods only sum or format
 * that map into an XML module element or an HTML table row.
 */
package org.evletia.support;

import java.io.File;
import java.util.Collection;
import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;

public class ModuleProcessor implements Comparable<ModuleProcessor>{

	private String name;
	/**
	 * Keyed by extension; the TreeMap keeps keys sorted, so XML type elements come out
	 * alphabetically.
	 */
	private Map<String, TypeStatistics> types;

	public ModuleProcessor(File f) throws Exception{
		if(!f.isDirectory()) throw new Exception(f.getName()+" is not a directory");
		if(f.getName().startsWith(".")) 
			throw new Exception(f.getName()+" is an hidden directory");
		name = f.getName();
		types = new TreeMap<String,TypeStatistics>();
		analyseFile(f);
	}
	
	
	public ModuleProcessor(String pathToModuleRoot) throws Exception{
		this(new File(pathToModuleRoot));
	}
	
	public Collection<TypeStatistics> getTypeStatistics(){
		return types.values();
	}
	
	
	public Long getFiles(){
		long files = 0;
		for(TypeStatistics ts: types.values()){
			files += ts.getFiles();
		}
		return files;
	}
	
	public Long getSize(){
		long size = 0;
		for(TypeStatistics ts: types.values()){
			size += ts.getSize();
		}
		return size;
	}
	
	
	/**
	 * Recurses into subdirectories; one that cannot be listed is passed over. Entries that are
	 * neither a file nor a directory are ignored.
	 */
	private void analyseFile(File file){
		if(file.isDirectory()){
			File[] files = file.listFiles();
			if(files != null) for(File f: files) analyseFile(f);
		}else if(file.isFile()){
			String extension = Util.getExtension(file.getName());
			include(extension,file);
		}
	}
	
	
	/**
	 * Creates the entry the first time an extension is seen, so every stored entry counts at least
	 * one file.
	 */
	private void include(String type,File f){
		TypeStatistics ts = types.get(type);
		if(ts == null){
			ts = new TypeStatistics(type);
			types.put(type, ts);
		}
		ts.include(f);
	}

	
	public String toXML(){
		long files = getFiles();
		long size = getSize();
		String out = "<module name='"+Util.escapeXML(getName()) +"' bytes='"+size+"' "+ "size='"+ Util.getShortSize(size) +"' unit='"+Util.getSizeUnit(size)+"' files='"+ files +"'>\n";
		Iterator<String> it = types.keySet().iterator();
		while(it.hasNext()){
			String k = it.next();
			out += types.get(k).toXML()+"\n";
		}
		out += "</module>\n";
		return out;
	}
	
	/**
	 * Writes a name cell, then three cells per requested type in the given order; a type absent
	 * here gets three empty cells so columns line up with toRawHTML output.
	 */
	public String toHTML(String[] types){
		long files = getFiles();
		long size = getSize();
		String html = "<tr>\n";
		html += "<td><b>" +getName()+ "</b><br>"+ files + " files<br>" + "<small>("+Util.getShortSize(size)+")</small></td>\n";
		for(String t: types){
			TypeStatistics ts = this.types.get(t);
			if(ts==null){
				html+="<td></td><td></td><td></td>\n";
			}else{
				html+=ts.toRawHTML()+"\n";
			}
		}
		html+="</tr>\n";
		return html;
	}
	
	/**
	 * An absent type makes get return null and the dereference throw, which is caught to yield 0.
	 */
	public Long getSize(String type){
		try{
			return types.get(type).getSize();
		}catch(Exception e){
			return 0l;
		}
	}
	
	
	public Long getFiles(String type){
		try{
			return types.get(type).getFiles();
		}catch(Exception e){
			return 0l;
		}
	}
	
	
	public Collection<String> getTypes(){
		return types.keySet();
	}


	public String getName() {
		return name;
	}


	public int compareTo(ModuleProcessor p) {
		return getName().toLowerCase().compareTo(p.getName().toLowerCase());
	}
	
	
}
