/*
 * Builds a flat XML document in memory and turns it into text. The constructor creates an empty
 * document whose root element is "parameter". Each add call appends one child element named by its
 * key, with the value as its text. toString serializes the whole tree into a byte buffer. Only
 * elements added before toString appear in the output. They keep insertion order, and a repeated
 * key gives repeated sibling elements.
 */
package com.obtelin.fairymaster.utility;

import java.io.ByteArrayOutputStream;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerConfigurationException;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class FmXml {
	private DocumentBuilderFactory mFactory = null;
	private DocumentBuilder mBuilder = null;
	private Document mDoc = null;
	/**
	 * Root element shared by every add call; it is set once in the constructor and never replaced.
	 */
	private Element mElement = null;
	
	public FmXml() {
		//创建DocumentBuilderFactory对象 
		mFactory = DocumentBuilderFactory.newInstance();
		//通过DocumentBuilderFactory创建DocumentBuilder对象 
		try {
			mBuilder = mFactory.newDocumentBuilder();
		} catch (ParserConfigurationException e) {
			e.printStackTrace();
		}
		//通过DocumentBuilder对象创建一个document对象，这就是我们在内存中生成的xml文件。 
		mDoc = mBuilder.newDocument();
		mDoc.setXmlVersion("1.0"); 
		//创建根节点
		mElement = mDoc.createElement("parameter");
		mDoc.appendChild(mElement);
	}
	
	@Override
	public String toString() {
		//创建TransformerFactory对象
		DOMSource domSource = new DOMSource(mDoc);  
		TransformerFactory transFactory = TransformerFactory.newInstance();  
		ByteArrayOutputStream myByteArrayOutputStream = null;
		//创建Transformer对象
		try {  
			// A transformer made without a stylesheet copies the DOM unchanged, so the output
			// mirrors exactly what add built.
			Transformer transFormer = transFactory.newTransformer();  
			myByteArrayOutputStream = new ByteArrayOutputStream();
			StreamResult streamResult = new StreamResult(myByteArrayOutputStream);
			try {  
				transFormer.transform(domSource, streamResult);  
			} catch (TransformerException e) {  
				e.printStackTrace();  
			}  
		} catch (TransformerConfigurationException e) {  
			e.printStackTrace();  
		}
		// The buffered bytes are decoded with the platform default charset.
		return myByteArrayOutputStream.toString();
	}
	
	//为根节点添加子节点
	public void add(String key, String value) {
		// The key becomes a tag name, so it must be a legal XML name, while the value is escaped
		// as text content.
		Element param = mDoc.createElement(key);
		param.appendChild(mDoc.createTextNode(value));
		mElement.appendChild(param);
	}
}
