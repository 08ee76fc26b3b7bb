"""Replacement for the app's web API, which can't be had here: answers POST ads_finder with the ad
placement ids and POST get_groupsplus_two (form fields limit, optional group_category) with a page
of the groups in api_data.json. Usage: python3 stubs/api_server.py PORT (base URL
http://127.0.0.1:PORT/Api/)."""
import json
import os
import sys
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from urllib.parse import parse_qs

PAGE = 10
with open(os.path.join(os.path.dirname(os.path.abspath(__file__)), 'api_data.json')) as f:
    DATA = json.load(f)


def groups(form):
    """The page at offset limit ("" is 0); totalCount is the offset of the next page."""
    category = form.get('group_category', [None])[0]
    rows = [g for g in DATA['groups'] if category is None or g['category'] == category]
    start = int(form.get('limit', [''])[0] or 0)
    page = rows[start:start + PAGE]
    return {'totalCount': start + len(page), 'value': page}


class Handler(BaseHTTPRequestHandler):
    def do_POST(self):
        body = self.rfile.read(int(self.headers.get('Content-Length') or 0)).decode()
        form = parse_qs(body, keep_blank_values=True)
        name = self.path.rstrip('/').rsplit('/', 1)[-1]
        if name == 'ads_finder':
            answer = DATA['ads']
        elif name == 'get_groupsplus_two':
            answer = groups(form)
        else:
            return self.send_error(404)
        data = json.dumps(answer).encode()
        self.send_response(200)
        self.send_header('Content-Type', 'application/json')
        self.send_header('Content-Length', str(len(data)))
        self.end_headers()
        self.wfile.write(data)


if __name__ == '__main__':
    ThreadingHTTPServer(('127.0.0.1', int(sys.argv[1])), Handler).serve_forever()
