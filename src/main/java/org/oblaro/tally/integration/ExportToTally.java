package org.oblaro.tally.integration;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.StringReader;
import java.net.ConnectException;
import java.util.ArrayList;
import java.util.ListIterator;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Marshaller;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.CharacterData;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

/**
 * Builds one TALLYMESSAGE request per ledger, group or voucher. Each request is written to an XML
 * file, posted to Tally, and the reply is checked for CREATED.
 */
public class ExportToTally {
	
	/**This method starts exporting data to tally
	 * @param 	company - Company Name
	 * @param 	importType	
	 * 				{1 - import ledgers	 
	 * 			     2 - import Group	 
	 * 				 3 - import vouchers}
	 * @param 	 filename 		{folder for the XML files; for groups also the excel file}
	 * @param 	 tallyURL - Current instance Tally URL 	
	 * @param 	 voucherDataLists - vouchers to import
	 * @param 	 ledgerDataListParam - ledgers to import
	 *  
	 * @return voucher numbers created in Tally, null if no voucher list was given
	 */
	public ArrayList<String>  exportVoucherToTally(String company, int importType, String filename, String tallyURL, ArrayList<voucherData> voucherDataLists , ArrayList<LedgerData> ledgerDataListParam) throws JAXBException, ParserConfigurationException, SAXException, IOException, ConnectException {
		
		File XMLfile = null;    //XML file which will be exported to tally
		FileOutputStream fop = null;
		File errorFile = null;
		Body body = new Body();
		Header header = new Header();
		ArrayList<String> voucherIds = null;
		// voucherIds stays null when no voucher list is passed, whatever the import type.
		if(voucherDataLists != null){
			voucherIds = new ArrayList<String>(voucherDataLists.size());
		}
		DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
		String PATH_SEP = System.getProperty("file.separator");
		SOAPClientForImport soapclient = new SOAPClientForImport();
		String response = "";
		String folderPath;	//Location of XML files
		ImportData importData = new ImportData();
		RequestData requestData = new RequestData();
		RequestDesc requestDesc = new RequestDesc();
		TallyMesg tallyMsg = new TallyMesg();
		StaticVariables staticVariable = new StaticVariables();
		ArrayList<LedgerData> ledgerDataList = new ArrayList<LedgerData>();
		ArrayList<LedgerData> groupDataList = new ArrayList<LedgerData>();
		ArrayList<LedgerData> singleLedgerDataList = null;
		ArrayList<LedgerData> singleGroupDataList = null;
		ArrayList<voucherData> singleVoucherDataList = null;
		ArrayList<voucherData> voucherDataList = voucherDataLists;
		TALLYMESSAGE talMsg = new TALLYMESSAGE();
		ExcelToDataListConverter excelToListConverter = new ExcelToDataListConverter();
		folderPath = filename;
		staticVariable.setSVCURRENTCOMPANY(company);
		header.setTALLYREQUEST("Import Data");

		// Each record goes in its own request. The same message objects are reused and overwritten
		// for every record.
		switch (importType) {
		case 1:
			requestDesc.setREPORTNAME("All Masters");
			// ledgerDataListParam must not be null for type 1.
			ledgerDataList = ledgerDataListParam;
			ListIterator<LedgerData> itr = ledgerDataList.listIterator();
			while (itr.hasNext()) {
				LedgerData ld = itr.next();
			    singleLedgerDataList = new ArrayList<LedgerData>();
			    singleLedgerDataList.add(ld);
				tallyMsg.setLEDGER(singleLedgerDataList);
				importDataInTally(requestDesc, importData, requestData, tallyMsg,
						staticVariable, talMsg, body, header, PATH_SEP, XMLfile, response, tallyURL,
						factory, soapclient, fop,null,folderPath);
						
			}
			break;
		case 2:
			requestDesc.setREPORTNAME("All Masters");
			// Here filename is the excel file. excelToList returns an empty list on any read
			// error, and then nothing is sent.
			groupDataList = excelToListConverter.excelToList(filename);
			folderPath = new File(filename).getAbsoluteFile().getParent();	//XML files go in the folder of the excel file
			ListIterator<LedgerData> itr1 = groupDataList.listIterator();
			while (itr1.hasNext()) {
				LedgerData ld = itr1.next();
				singleGroupDataList = new ArrayList<LedgerData>();
				singleGroupDataList.add(ld);
				tallyMsg.setGROUP(singleGroupDataList);
				importDataInTally(requestDesc, importData, requestData, tallyMsg,
						staticVariable, talMsg, body, header, PATH_SEP, XMLfile, response, tallyURL,
						factory, soapclient, fop,null,folderPath);
			}
			break;
		case 3:
			requestDesc.setREPORTNAME("Vouchers");
			// voucherDataLists must not be null for type 3.
			ListIterator<voucherData> itr2 = voucherDataList.listIterator();
			while (itr2.hasNext()) {
				voucherData vd = itr2.next();
				singleVoucherDataList = new ArrayList<voucherData>();
				singleVoucherDataList.add(vd);
				tallyMsg.setVOUCHER(singleVoucherDataList);
				int successFlag = importDataInTally(requestDesc,
						importData, requestData, tallyMsg, staticVariable,
						talMsg, body, header, PATH_SEP, XMLfile, response,
						tallyURL, factory, soapclient,fop,vd,folderPath);
				// A voucher number is recorded only when Tally's reply reports CREATED as 1.
				if(successFlag>0){
					voucherIds.add(vd.getVOUCHERNUMBER());
				}
			}
			break;
		default:
			break;
		}
		// Any other importType sends nothing.
		return voucherIds;
}


	/** Returns the text of the first child of an element of the Response. 
	 * @param e (Element)
	 * @return character data of e's first child, or "" if there is none
	 */
	public static String getCharacterDataFromElement(Element e) {
		// Returns "" when the element is empty or its first child is not text, such as a nested
		// element.
		Node child = e.getFirstChild();
		if (child instanceof CharacterData) {
			CharacterData cd = (CharacterData) child;
			return cd.getData();
		}
		return "";
	}
	

	/** Export data to Tally by setting values to xml elements 
	 * @param 	requestDesc	- request description (report name and static variables)
	 * @param 	importData	- Tag for data in which export to table
	 * @param 	requestData	- innner tag for request data 
	 * @param 	tallyMsg	- ledger, group or voucher data
	 * @param 	staticVariable
	 * @param 	talMsg	
	 * @param 	body 	- body of XML request
	 * @param 	header	- Request header
	 * @param 	PATH_SEP	
	 * @param 	XMLfile		- XML File which will be exported to Tally
	 * @param 	response	- Response of records in tally
	 * @param 	tallyURL	- Current instance of Tally 			
	 * @param 	factory
	 * @param 	soapclient
	 * @param 	fop
	 * @param 	vd	- voucher being exported, null for masters
	 * @param 	xmlFolderPath	- folder in which the XML file is written
	 *  
	 * @return flag	- 1 if a voucher was created in Tally, otherwise 0
	 */
	public int importDataInTally(RequestDesc requestDesc, ImportData importData,
			RequestData requestData, TallyMesg tallyMsg,
			StaticVariables staticVariable, TALLYMESSAGE talMsg, Body body,
			Header header, String PATH_SEP, File XMLfile, String response,
			String tallyURL, DocumentBuilderFactory factory,
			SOAPClientForImport soapclient,FileOutputStream fop, voucherData vd, String xmlFolderPath) throws JAXBException, ParserConfigurationException, SAXException, IOException, ConnectException {
		int successFlag = 0;
		System.out.println("importDataInTally Method just started");
		requestDesc.setSTATICVARIABLES(staticVariable);
		importData.setREQUESTDESC(requestDesc);
		requestData.setTALLYMESSAGE(tallyMsg);
		importData.setREQUESTDATA(requestData);
		body.setIMPORTDATA(importData);
		talMsg.setHEADER(header);
		talMsg.setBODY(body);
		// A new JAXBContext is built on every call, once per record.
		JAXBContext jaxbContext = JAXBContext.newInstance(TALLYMESSAGE.class);
		Marshaller jaxbMarshaller = jaxbContext.createMarshaller();
		jaxbMarshaller.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, Boolean.TRUE);
		// JAXB_FRAGMENT leaves out the XML declaration.
		jaxbMarshaller.setProperty(Marshaller.JAXB_FRAGMENT, Boolean.TRUE);

		// Each call overwrites the same file: ledgerImport.xml for masters, vouchers.xml for
		// vouchers.
		if (vd == null) {
			XMLfile = new File(xmlFolderPath + PATH_SEP + "ledgerImport.xml");
		} else {
			XMLfile = new File(xmlFolderPath + PATH_SEP + "vouchers.xml");
		}
		
		// The request is written to disk first because the SOAP client sends it from the file.
		jaxbMarshaller.marshal(talMsg, XMLfile);
		// Default message, replaced by the Tally response
		response = "Data is not exported to Tally, Please Check your tally configuration.\n  Either Tally is not running or company is not selected. ";
		// Do not resolve external entities in the response
		factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
		factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
		factory.setExpandEntityReferences(false);
		DocumentBuilder builder = factory.newDocumentBuilder();
		response = soapclient.importToTally(XMLfile, tallyURL);
		// create source of XML content from the response String

		InputSource inputSource = new InputSource();
		inputSource.setCharacterStream(new StringReader(response));
		// parse the XML document into a Document
		Document doc = builder.parse(inputSource);
		// Every RESPONSE element is checked. One CREATED value of 1 is enough to report success.
		NodeList responses = doc.getElementsByTagName("RESPONSE");
		for (int i = 0; i < responses.getLength(); i++) {
			Element element = (Element) responses.item(i);
			NodeList errorData = element.getElementsByTagName("LINEERROR");
			if (errorData != null || errorData.getLength() > 0) {

				Element line = (Element) errorData.item(0);
				if (line != null) {
					String error = getCharacterDataFromElement(line);
					if (error == null && !error.equals("")) {
					}
				}
			}

			NodeList createdData = element.getElementsByTagName("CREATED");
			if (createdData != null && createdData.getLength() > 0) {
				Element line = (Element) createdData.item(0);
				String created = getCharacterDataFromElement(line);
				if (created == null || created.equals("")) {// If data is not created display message
				} else if (created.equals("1") && vd != null) {
					successFlag = 1;
				}
			}
		}
		return successFlag;
	}
	
}
