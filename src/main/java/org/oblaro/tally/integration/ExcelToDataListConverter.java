package org.oblaro.tally.integration;

import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;

import org.apache.poi.hssf.usermodel.HSSFCell;
import org.apache.poi.hssf.usermodel.HSSFRow;
import org.apache.poi.hssf.usermodel.HSSFSheet;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.Row;

/**
 * Reads only the first sheet of an .xls workbook with POI. The first five rows the sheet iterator
 * returns are headers and are skipped. The iterator skips rows that were never stored, so blank
 * rows do not count towards the five.
 */
public class ExcelToDataListConverter {
	/**
	 * These fields are reset for each row in excelToVoucherList. They are shared by every call on
	 * one instance, so an instance should not be used by two threads at once.
	 */
	private String voucherDate,voucherNo,voucherType,ledgerName,amount,narration,sNo;

	/**Get ledger record with GroupName and return list of ledger details.
	 *
	 * @param String filename
	 * @return ArrayList
	 */
	public ArrayList<LedgerData> excelToList(String filename) {
		System.out.println(filename);
		int i=0;
		ArrayList<LedgerData> ledgerDataList = new ArrayList<LedgerData>();
		try {
			FileInputStream file = new FileInputStream(new File(filename));
			// Create Workbook instance holding reference to .xls file
			HSSFWorkbook workbook = new HSSFWorkbook(file);
			// Get first/desired sheet from the workbook
			HSSFSheet sheet = workbook.getSheetAt(0);
			// Iterate through each rows one by one
			Iterator<Row> rowIterator = sheet.iterator();
		
			while (rowIterator.hasNext()) {
				HSSFRow row = (HSSFRow) rowIterator.next();
				// For each row, iterate through all the columns
				Iterator<Cell> cellIterator = row.cellIterator();
				// Reset for each row, so a missing cell gives an empty value rather than the value
				// from the row before.
				String ledgerName = "";
				String groupName = "";
				while (cellIterator.hasNext()) {
					HSSFCell cell = (HSSFCell) cellIterator.next();
					int columnIndex = cell.getColumnIndex();
					// Pick the value by column
					switch (columnIndex) {
					case 1:
						// getStringCellValue throws on a numeric cell. The catch below then
						// empties the whole list.
						ledgerName = cell.getStringCellValue();
						break;
					case 2:
						groupName = cell.getStringCellValue();
						break;
					}
				}
				// The counter counts every row, so header rows are read but never added.
				if(++i>5){ //Skip 1st five lines of excel file
					LedgerData ledgerData = new LedgerData(ledgerName, groupName,"NO","NO");
					ledgerDataList.add(ledgerData);	
				}
			}
		} catch (Exception e) {
			System.out.println(e);
			ledgerDataList.clear();	//No part of a sheet that failed
		}
		return ledgerDataList;
	}

	/** Get all records from voucher sheet and group the ledger lines of each voucher into voucher objects
	 *
	 * @param String filename
	 * @return ArrayList
	 */
	public ArrayList<voucherData> excelToVoucherList(String filename) {
		System.out.println("File for  voucher transactions:: "+filename);
		System.out.println("file details:: "+ filename.length());

		ArrayList<voucherData> voucherDataList = new ArrayList<voucherData>();
		ArrayList<VoucherInfo> voucherInfoList = new ArrayList<VoucherInfo>();
		ConvertDateToYYMMDD cdt =  new ConvertDateToYYMMDD();
		ArrayList<Boolean> status = new ArrayList<Boolean>();
		VoucherInfo voucherInfo = null;
		HashSet<String> voucherSet = new HashSet<String>();
		HashSet<String> voucherSet1 = new HashSet<String>();

		try {
			FileInputStream file = new FileInputStream(new File(filename));
			// Create Workbook instance holding reference to .xls file
			HSSFWorkbook workbook = new HSSFWorkbook(file);
			// Get first/desired sheet from the workbook
			HSSFSheet sheet = workbook.getSheetAt(0);
			// Iterate through each rows one by one
			Iterator<Row> rowIterator = sheet.iterator();
			int i=0;
			while (rowIterator.hasNext()) {
				HSSFRow row = (HSSFRow) rowIterator.next();
				// For each row, iterate through all the columns
				Iterator<Cell> cellIterator = row.cellIterator();
				sNo = voucherDate = voucherType = voucherNo = ledgerName = amount = narration = "";	//An empty cell keeps no value of the row before
				while (cellIterator.hasNext()) {
					HSSFCell cell = (HSSFCell) cellIterator.next();
					int columnIndex = cell.getColumnIndex();
					// Pick the value by column
					switch (columnIndex) {
					case 0:
						sNo = cell.getStringCellValue();	//Serial number
						break;
					case 1:
						voucherDate = cell.getStringCellValue(); //Date of Voucher
						break;
					case 2:
						voucherType = cell.getStringCellValue(); //Voucher type
						break;
					case 3:
						voucherNo = cell.getStringCellValue();	//Voucher Number
						break;
					case 4:
						ledgerName = cell.getStringCellValue();	//Ledger Name
						break;
					case 5:
						// Amount is read as text and parsed later with Double.parseDouble. An
						// empty or non-numeric amount throws there.
						amount = cell.getStringCellValue();	//Amount
						break;
					case 6:
						narration = cell.getStringCellValue();	//Naration
						break;
					}
				}
				if(++i>5){ // skip 5 lines of excel file.
					voucherInfo = new VoucherInfo();
					// The date cell must be DD/MM/YYYY text. It is stored as YYYYMMDD.
					voucherInfo.setDATE(cdt.convert(voucherDate));
					voucherInfo.setNARRATION(narration);
					voucherInfo.setVOUCHERTYPENAME(voucherType);
					voucherInfo.setVOUCHERNUMBER(voucherNo);
					voucherInfo.setLEDGERNAME(ledgerName);
					voucherInfo.setAMOUNT(amount);
					voucherInfoList.add(voucherInfo);
					System.out.println(voucherDate + "::" + ledgerName +"::"+voucherNo+ " ::" + amount);
				}
			}
			
			voucherDetail voucherDetail = new voucherDetail();
			ArrayList<voucherDetail> voucherDetailList = new ArrayList<voucherDetail>();
			ArrayList<ArrayList<voucherDetail>> voucherDetailListArr = new ArrayList<ArrayList<voucherDetail>>();
			System.out.println("lsit of aaray list"+voucherInfoList.size());
			Iterator<VoucherInfo> voucherIterator = voucherInfoList.iterator();
			int count = 0;
			while(voucherIterator.hasNext()){
				voucherInfo = voucherIterator.next();
				// Rows are grouped by voucher number, date, type and narration. A repeated key is
				// appended to the most recently opened group, not to the group where that key
				// first appeared. The rows of one voucher must therefore be adjacent.
				boolean isNew =  voucherSet.add(voucherInfo.getVOUCHERNUMBER()+"##"+voucherInfo.getDATE()+"##"+voucherInfo.getVOUCHERTYPENAME()+"##"+voucherInfo.getNARRATION());
				status.add(isNew);
				if(isNew){
					// Skips the empty list created before the loop, so the first voucher does not
					// leave an empty group in front.
					if(count > 0){
						voucherDetailListArr.add(voucherDetailList);
					}
					voucherDetailList =  new ArrayList<voucherDetail>();
					voucherDetail = new voucherDetail();
					voucherDetail.setLEDGERNAME(voucherInfo.getLEDGERNAME());
					voucherDetail.setAMOUNT(voucherInfo.getAMOUNT());
					// A positive amount sets ISDEEMEDPOSITIVE to Yes. Zero or a negative amount
					// sets it to No.
					if(Double.parseDouble(voucherInfo.getAMOUNT())>0){
						voucherDetail.setISDEEMEDPOSITIVE("Yes");
					}else{
						voucherDetail.setISDEEMEDPOSITIVE("No");
					}
					voucherDetailList.add(voucherDetail);
					count++;
				}else{
					voucherDetail = new voucherDetail();
					voucherDetail.setLEDGERNAME(voucherInfo.getLEDGERNAME());
					voucherDetail.setAMOUNT(voucherInfo.getAMOUNT());
					if(Double.parseDouble(voucherInfo.getAMOUNT())>0){
						voucherDetail.setISDEEMEDPOSITIVE("Yes");
					}else{
						voucherDetail.setISDEEMEDPOSITIVE("No");
					}
					voucherDetailList.add(voucherDetail);
				}
			}
			// Closes the last group. With no data rows this adds a single empty list, and the loop
			// below adds nothing.
			voucherDetailListArr.add(voucherDetailList);
			Iterator<VoucherInfo> voucherIterator1 = voucherInfoList.iterator();
			int count1 = 0;
			while(voucherIterator1.hasNext()){
				voucherInfo = voucherIterator1.next();
				// This pass sees the keys in the same order as the first pass, so the count1-th
				// new key matches the count1-th detail list.
				boolean isNew =  voucherSet1.add(voucherInfo.getVOUCHERNUMBER()+"##"+voucherInfo.getDATE()+"##"+voucherInfo.getVOUCHERTYPENAME()+"##"+voucherInfo.getNARRATION());
				if(isNew){
					voucherData voucherData = new voucherData(voucherInfo.getDATE(), voucherInfo.getNARRATION(), voucherInfo.getVOUCHERNUMBER(), voucherInfo.getVOUCHERTYPENAME(), voucherDetailListArr.get(count1));
					voucherDataList.add(voucherData);
					count1++;
				}
			}
		}catch (Exception e) {
			// An exception before the second pass leaves the returned list empty, because vouchers
			// are only added there.
			System.out.println(e);
		}
		return voucherDataList;
	}

}
