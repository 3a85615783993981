/*
 * Reads ledger, group or voucher rows from a spreadsheet and posts them one at a time to a Tally
 * server, logging reported errors to a file. main sets up one shared set of request objects. For
 * each record it puts a one-element list on tallyMsg and calls importDataInTally. That method
 * links the objects into an envelope, marshals it to XML, sends it with SOAPClientForImport and
 * appends the first LINEERROR text of each RESPONSE to the error stream. Every call rewires the
 * same objects, so records must go out in sequence.
 */
package org.oblaro.tally.integration;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.ListIterator;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Marshaller;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.CharacterData;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

public class JavaToXMLConverter {
    

	/**
	 * Arguments are company, import type, spreadsheet path, Tally URL and error-file path. args[4]
	 * is read first and outside the try, so fewer than five arguments throw
	 * ArrayIndexOutOfBoundsException at once.
	 */
	public static void main(String[] args) {		
			File XMLfile = null;
			FileOutputStream fop=null;
			File errorFile=new File(args[4]);
			Body body = new Body();
			Header header = new Header();
			String company=args[0],importTypeStr=args[1],filePath=args[2],tallyURL=args[3];
			// Type 1 imports ledgers, 2 groups and 3 vouchers. A null or empty string keeps 1, and
			// a non-numeric one throws NumberFormatException out of main. Any other number matches
			// no case and leaves an empty error file.
			int importType = 1;
			DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
			String PATH_SEP = System.getProperty("file.separator");
			if (importTypeStr != null && !importTypeStr.equals("")) {
				importType = Integer.parseInt(importTypeStr);
			}
			SOAPClientForImport soapclient = new SOAPClientForImport();
			String response = "";
			try {
				fop=new FileOutputStream(errorFile);
				if(!errorFile.exists())
				{
					errorFile.createNewFile();
				}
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
				ArrayList<voucherData> voucherDataList = new ArrayList<voucherData>();
				TALLYMESSAGE talMsg = new TALLYMESSAGE();
				ExcelToDataListConverter excelToListConverter = new ExcelToDataListConverter();
				staticVariable.setSVCURRENTCOMPANY(company);
				header.setTALLYREQUEST("Import Data");
				// In each case a fresh one-element list replaces the previous record on the shared
				// tallyMsg, so each request carries exactly one record. The other lists stay null
				// and JAXB leaves them out of the XML.
				switch (importType) {
				case 1:
					requestDesc.setREPORTNAME("All Masters");
					ledgerDataList = excelToListConverter.excelToList(filePath);
					ListIterator<LedgerData> itr = ledgerDataList.listIterator();
					while (itr.hasNext()) {
						LedgerData ld = itr.next();
						singleLedgerDataList = new ArrayList<LedgerData>();
						singleLedgerDataList.add(ld);
						tallyMsg.setLEDGER(singleLedgerDataList);
						importDataInTally(requestDesc, importData, requestData,
								tallyMsg, staticVariable, talMsg, body, header,
								PATH_SEP, XMLfile, response, tallyURL, factory,
								soapclient,fop,null);
					}
					break;
				case 2:
					requestDesc.setREPORTNAME("All Masters");
					groupDataList = excelToListConverter.excelToList(filePath);
					ListIterator<LedgerData> itr1 = groupDataList.listIterator();
					while (itr1.hasNext()) {
						LedgerData ld = itr1.next();
						singleGroupDataList = new ArrayList<LedgerData>();
						singleGroupDataList.add(ld);
						tallyMsg.setGROUP(singleGroupDataList);
						importDataInTally(requestDesc, importData, requestData,
								tallyMsg, staticVariable, talMsg, body, header,
								PATH_SEP, XMLfile, response, tallyURL, factory,
								soapclient,fop,null);
					}
					break;
				case 3:
					requestDesc.setREPORTNAME("Vouchers");
					voucherDataList = excelToListConverter.excelToVoucherList(filePath);
					ListIterator<voucherData> itr2 = voucherDataList.listIterator();
					while (itr2.hasNext()) {
						voucherData vd = itr2.next();
						singleVoucherDataList = new ArrayList<voucherData>();
						singleVoucherDataList.add(vd);
						tallyMsg.setVOUCHER(singleVoucherDataList);
						importDataInTally(requestDesc, importData, requestData,
								tallyMsg, staticVariable, talMsg, body, header,
								PATH_SEP, XMLfile, response, tallyURL, factory,
								soapclient,fop,vd);
					}
					break;

				}
				fop.flush();
				fop.close();

			} catch (Exception e) {
				e.printStackTrace();
			}
			finally
			{
				try {
					if (fop != null) {
						fop.close();
					}
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}

		/**
		 * Returns the data of the first child when it is a CharacterData node, else an empty
		 * string. For <CREATED>1</CREATED> this gives "1". For <CREATED/> the first child is null,
		 * so the instanceof test fails and "" is returned.
		 */
		public static String getCharacterDataFromElement(Element e) {
			Node child = e.getFirstChild();
			if (child instanceof CharacterData) {
				CharacterData cd = (CharacterData) child;
				return cd.getData();
			}
			return "";
		}

		public static void importDataInTally(RequestDesc requestDesc,
				ImportData importData, RequestData requestData,
				TallyMesg tallyMsg, StaticVariables staticVariable,
				TALLYMESSAGE talMsg, Body body, Header header, String PATH_SEP,
				File XMLfile, String response, String tallyURL,
				DocumentBuilderFactory factory,
				SOAPClientForImport soapclient,FileOutputStream fop,voucherData vd) {
			try {
				// The links are set again on every call, so the tree always holds the current
				// tallyMsg and company.
				requestDesc.setSTATICVARIABLES(staticVariable);
				importData.setREQUESTDESC(requestDesc);
				requestData.setTALLYMESSAGE(tallyMsg);
				importData.setREQUESTDATA(requestData);
				body.setIMPORTDATA(importData);
				talMsg.setHEADER(header);
				talMsg.setBODY(body);

				// Object to XML in file
				JAXBContext jaxbContext = JAXBContext
						.newInstance(TALLYMESSAGE.class);
				Marshaller jaxbMarshaller = jaxbContext.createMarshaller();

				// output pretty printed
				jaxbMarshaller.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT,
						Boolean.TRUE);
				jaxbMarshaller.setProperty(Marshaller.JAXB_FRAGMENT, Boolean.TRUE);
				// With an empty folder the path becomes, for example, "/ledgerImport.xml" on Unix,
				// which is the filesystem root. The file is overwritten for each record.
				String folderPath="";
				XMLfile = new File(folderPath + PATH_SEP
						+ "ledgerImport.xml");
				// If marshalling throws, the outer catch only prints it. Tally is not called and
				// the error file gets nothing for this record.
				jaxbMarshaller.marshal(talMsg, XMLfile);
				response = "Data is not exported to Tally, Please Check your tally configuration.\n "
						+ " Either Tally is not running or company is not selected. ";
				try
				{
					// the response comes from the network; refuse DOCTYPEs to block external entities
					factory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
					// Parser setup, the network call and parsing all fail into the inner catch,
					// which writes the exception to the error file.
					DocumentBuilder builder = factory.newDocumentBuilder();
					response = soapclient.importToTally(XMLfile, tallyURL);
				InputSource is = new InputSource();
				is.setCharacterStream(new StringReader(response));
				Document doc = builder.parse(is);
				
				NodeList node = doc.getElementsByTagName("RESPONSE");
				System.out.println(response);
				for (int i = 0; i < node.getLength(); i++) {
					 Element element = (Element)node.item(i);
					 // Only the first LINEERROR of each RESPONSE is logged, one per line, in the
					 // platform default charset.
					 NodeList errorData = element.getElementsByTagName("LINEERROR");
					
					 if(errorData!=null && errorData.getLength()>0)
					 {
					 Element line = (Element) errorData.item(0);
					 if(line!=null)
					 {
					 String error = getCharacterDataFromElement(line);
					 if(error!=null && !(error.equals("")))
					 {
						 byte[] contentInBytes = error.getBytes();
							fop.write(contentInBytes);
							fop.write(System.getProperty("line.separator").getBytes());
					 }
					 }
					 }
					 
					 NodeList createdData = element.getElementsByTagName("CREATED");
					 if(createdData!=null && createdData.getLength()>0)
					 {
					 Element line = (Element) createdData.item(0);
					 String created = getCharacterDataFromElement(line);
					 System.out.println("Created value=="+created);
					 if(created!=null && !(created.equals("")))
					 {
						 // A CREATED value of "1" prints the voucher number. Ledgers and groups
						 // pass no voucher, so for them only the value is printed.
						 if(created.equals("1"))
						 {
							 if(vd!=null)
							 {
							 System.out.println("getVOUCHERNUMBER()="+vd.getVOUCHERNUMBER());
							 }
						 }
					 }
					 }
				}
				}catch(Exception e)
				{
					e.printStackTrace();
					fop.write((e + System.getProperty("line.separator")).getBytes());	//Tally not reached or its answer not read
				}
			} catch (JAXBException | IOException e) {
				e.printStackTrace();
			}
		}

}
